/*
 * Retrofit declarations for the aksiya endpoints: a list wrapped in BaseApiList, and a single
 * entry by id in two call styles.
 */
package uz.ecma.data.remote

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.AksiyaEntity
import uz.ecma.data.entity.BaseApiList

interface AksiyaApiServer {
    @GET(value = "api/aksiya/2")
    suspend fun getDataList(): Response<BaseApiList<AksiyaEntity>>
    /**
     * Hits the same URL as getDataById, but returns a Call that the caller must execute or
     * enqueue, so it works outside coroutines.
     */
    @GET(value = "api/aksiya/byId/{id}")
    fun getDataByIdCall(@Path("id") id: Int): Call<AksiyaEntity>
    @GET(value = "api/aksiya/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<AksiyaEntity>
}
