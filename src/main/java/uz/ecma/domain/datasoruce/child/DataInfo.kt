package uz.ecma.domain.datasoruce.child

/**
 * Callbacks of one load: success with the data, error with the server's message, exception when the
 * call itself failed, finally when a stage of the call is over.
 */
interface DataInfo<T> {
    suspend fun success(data: T)
    suspend fun error(e: String)
    suspend fun exception(e: Exception)
    suspend fun finally()
}
