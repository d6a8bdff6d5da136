/*
 * Retrofit GET calls for network packages, listed in a BaseApiList or fetched singly with the id
 * placed in the URL path.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.NetworkEntity

interface NetworkApiServer {
    @GET(value = "api/network/2")
    suspend fun getDataList(): Response<BaseApiList<NetworkEntity>>
    @GET(value = "api/network/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<NetworkEntity>
}
