/*
 * Retrofit declarations for the network category endpoints: the list wrapped in BaseApiList, and
 * one category fetched by numeric id.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.NetworkCategoryEntity

interface NetworkCategoryApiServer {
    @GET(value = "api/networkCategory/2")
    suspend fun getDataList(): Response<BaseApiList<NetworkCategoryEntity>>
    @GET(value = "api/networkCategory/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<NetworkCategoryEntity>
}
