/*
 * Retrofit declarations for the service category endpoints: the list wrapped in BaseApiList, and
 * one category fetched by numeric id.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.ServiceCategoryEntity

interface ServiceCategoryApiServer {
    @GET(value = "api/serviceCategory/2")
    suspend fun getDataList(): Response<BaseApiList<ServiceCategoryEntity>>
    @GET(value = "api/serviceCategory/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<ServiceCategoryEntity>
}
