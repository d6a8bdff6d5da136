package ai.ecma.newuzmobile.ui.main

import uz.ecma.domain.datasoruce.child.DataInfo

/** A DataInfo that hands each list on to [onList] and each failure's message to [onError]. */
class ListInfo<T>(
    private val onError: (String?) -> Unit = {},
    private val onList: (T) -> Unit
) : DataInfo<T> {
    override suspend fun success(data: T) = onList(data)
    override suspend fun error(e: String) = onError(e)
    override suspend fun exception(e: Exception) = onError(e.message)
    override suspend fun finally() {}
}
