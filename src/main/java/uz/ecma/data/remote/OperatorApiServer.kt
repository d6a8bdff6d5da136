/*
 * Retrofit GET calls for operators; network failures still throw, while server error codes arrive
 * in the returned Response.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.OperatorEntity

interface OperatorApiServer {
    @GET(value = "api/operator/2")
    suspend fun getDataList(): Response<BaseApiList<OperatorEntity>>
    @GET(value = "api/operator/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<OperatorEntity>
}
