/*
 * Retrofit calls for tariff categories; both suspend, so callers must run them from a coroutine,
 * and the list arrives wrapped in BaseApiList.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.TariffCategoryEntity

interface TariffCategoryApiServer {
    @GET(value = "api/tariffCategory/2")
    suspend fun getDataList(): Response<BaseApiList<TariffCategoryEntity>>
    @GET(value = "api/tariffCategory/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<TariffCategoryEntity>
}
