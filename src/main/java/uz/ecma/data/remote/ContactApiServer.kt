/*
 * Retrofit declarations for the contact endpoints. The list arrives as a bare ArrayList rather
 * than BaseApiList.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.ContactEntity

interface ContactApiServer {
    @GET(value = "api/contact/2")
    suspend fun getDataList(): Response<ArrayList<ContactEntity>>
    @GET(value = "api/contact/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<ContactEntity>
}
