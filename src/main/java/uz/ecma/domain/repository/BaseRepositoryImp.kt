package uz.ecma.domain.repository

import uz.ecma.domain.datasoruce.api.BaseApiDataSource
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.datasoruce.db.BaseDbDataSource

open class BaseRepositoryImp<T, ID>(
    private val db: BaseDbDataSource<T, ID>,
    private val api: BaseApiDataSource<T, ID>
) {
    /** Every cached record, else the server's, saved. */
    suspend fun getData(info: DataInfo<List<T>>) = cached(info) { db.getList() }

    suspend fun clear() = db.clear()

    /**
     * Hands on what [read] finds in the cache; when it finds nothing, the server's whole list is
     * saved and [read] runs again on it.
     */
    protected suspend fun cached(info: DataInfo<List<T>>, read: suspend () -> List<T>) {
        val list = read()
        if (list.isNotEmpty()) {
            info.success(list)
            return
        }
        api.getData(object : DataInfo<List<T>> {
            override suspend fun success(data: List<T>) {
                db.save(data)
                info.success(read())
            }

            override suspend fun error(e: String) = info.error(e)
            override suspend fun exception(e: Exception) = info.exception(e)
            override suspend fun finally() = info.finally()
        })
    }
}
