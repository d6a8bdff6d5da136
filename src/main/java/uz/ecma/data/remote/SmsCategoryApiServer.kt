/*
 * Retrofit declarations for the SMS category endpoints: the list wrapped in BaseApiList, and one
 * category fetched by numeric id.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.SmsCategoryEntity

interface SmsCategoryApiServer {
    @GET(value = "api/smsCategory/2")
    suspend fun getDataList(): Response<BaseApiList<SmsCategoryEntity>>
    @GET(value = "api/smsCategory/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<SmsCategoryEntity>
}
