/*
 * Retrofit calls fetching service packages, as a wrapped list or as a single row whose id is
 * substituted into the path.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.ServiceEntity

interface ServiceApiServer {
    @GET(value = "api/service/2")
    suspend fun getDataList(): Response<BaseApiList<ServiceEntity>>
    @GET(value = "api/service/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<ServiceEntity>
}
