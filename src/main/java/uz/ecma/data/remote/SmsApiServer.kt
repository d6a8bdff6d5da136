/*
 * Retrofit calls for SMS packages: the whole list inside BaseApiList, or one row found by its id.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.SmsEntity

interface SmsApiServer {
    @GET(value = "api/sms/2")
    suspend fun getDataList(): Response<BaseApiList<SmsEntity>>
    @GET(value = "api/sms/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<SmsEntity>
}
