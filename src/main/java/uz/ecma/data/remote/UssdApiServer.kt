/*
 * Retrofit declarations for the USSD endpoints: the list wrapped in BaseApiList, and one entry
 * fetched by numeric id.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.UssdEntity

interface UssdApiServer {
    @GET(value = "api/ussd/2")
    suspend fun getDataList(): Response<BaseApiList<UssdEntity>>
    @GET(value = "api/ussd/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<UssdEntity>
}
