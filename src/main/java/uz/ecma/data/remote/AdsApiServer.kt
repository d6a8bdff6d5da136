/*
 * Retrofit declarations for the ads endpoints: the full list wrapped in BaseApiList, and a single
 * ad fetched by numeric id.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.AdsEntity
import uz.ecma.data.entity.BaseApiList

/**
 * Both calls are suspend.
 */
interface AdsApiServer {
    @GET(value = "api/adds/2")
    suspend fun getDataList(): Response<BaseApiList<AdsEntity>>
    @GET(value = "api/adds/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<AdsEntity>
}
