/*
 * Retrofit declarations for the daqiqa category endpoints: the list wrapped in BaseApiList, and
 * one category fetched by numeric id.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.DaqiqaCategoryEntity

interface DaqiqaCategoryApiServer {
    @GET(value = "api/daqiqaCategory/2")
    suspend fun getDataList(): Response<BaseApiList<DaqiqaCategoryEntity>>
    @GET(value = "api/daqiqaCategory/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<DaqiqaCategoryEntity>
}
