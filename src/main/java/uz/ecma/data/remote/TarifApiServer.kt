/*
 * Retrofit declarations for the tariff endpoints: the list wrapped in BaseApiList, and one tariff
 * fetched by numeric id.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.TarifEntity

interface TarifApiServer {
    @GET(value = "api/tarif/2")
    suspend fun getDataList(): Response<BaseApiList<TarifEntity>>
    @GET(value = "api/tarif/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<TarifEntity>
}
