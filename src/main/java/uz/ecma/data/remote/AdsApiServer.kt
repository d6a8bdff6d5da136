package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import uz.ecma.data.entity.AdsEntity
import uz.ecma.data.entity.BaseApiList

/**
 * The list call is suspend. The by-id call is a plain blocking method.
 */
interface AdsApiServer {
    @GET(value = "api/adds/2")
    suspend fun getDataList(): Response<BaseApiList<AdsEntity>>
    @GET(value = "api/adds/byId/{id}")
    fun getDataById(id: Int): Response<AdsEntity>
}
