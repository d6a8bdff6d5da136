/*
 * Retrofit declarations for the news endpoints: the list wrapped in BaseApiList, and one item by
 * id, both suspending and as Call.
 */
package uz.ecma.data.remote

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.NewsEntity

interface NewApiServer {
    @GET(value = "api/news/2")
    suspend fun getDataList(): Response<BaseApiList<NewsEntity>>
    /**
     * Same URL as getDataById, but returns a Call for use outside coroutines.
     */
    @GET(value = "api/news/byId/{id}")
    fun getDataByIdCall(@Path("id") id: Int): Call<NewsEntity>
    @GET(value = "api/news/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<NewsEntity>
}
