package uz.ecma.domain.datasoruce.db

/** A cache whose records belong to an operator. */
interface OperatorDB<T> : BaseDbDataSource<T, Int> {
    suspend fun getListByOperator(id: Int): List<T>
}

/** A cache of packages, each belonging to a category. */
interface CategoryDB<T> : OperatorDB<T> {
    suspend fun getListByCategory(id: Int): List<T>
}
