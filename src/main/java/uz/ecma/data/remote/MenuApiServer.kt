/*
 * Retrofit calls for menu data; an HTTP error status comes back as an unsuccessful Response rather
 * than an exception.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.MenuEntity

interface MenuApiServer {
    @GET(value = "api/menu/2")
    suspend fun getDataList(): Response<BaseApiList<MenuEntity>>
    @GET(value = "api/menu/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<MenuEntity>
}
