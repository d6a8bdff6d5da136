package uz.ecma.data.remote

import retrofit2.Response
import uz.ecma.data.entity.BaseApiList

interface BaseServer<E, ID> {
    suspend fun getDataList(): Response<BaseApiList<E>>
    suspend fun getDataById(id: ID): Response<E>
}

/** A Retrofit interface's two calls seen as a BaseServer (Retrofit can't serve a generic super-interface). */
class RetrofitServer<E>(
    private val list: suspend () -> Response<BaseApiList<E>>,
    private val byId: suspend (Int) -> Response<E>
) : BaseServer<E, Int> {
    override suspend fun getDataList() = list()
    override suspend fun getDataById(id: Int) = byId(id)
}
