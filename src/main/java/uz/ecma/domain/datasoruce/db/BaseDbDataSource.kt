package uz.ecma.domain.datasoruce.db

/** The local cache of one kind of record. */
interface BaseDbDataSource<T, ID> {
    suspend fun getList(): List<T>
    suspend fun getData(id: ID): T?
    suspend fun save(list: List<T>)
    suspend fun clear()
}
