/*
 * Declares the two Retrofit GET calls for daqiqa packages: the full list wrapped in BaseApiList,
 * and one row by id.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.DaqiqaEntity

interface DaqiqaApiServer {
    @GET(value = "api/daqiqa/2")
    suspend fun getDataList(): Response<BaseApiList<DaqiqaEntity>>
    @GET(value = "api/daqiqa/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<DaqiqaEntity>
}
