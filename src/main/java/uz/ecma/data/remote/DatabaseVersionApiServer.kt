/*
 * Retrofit calls for the database version record: a list endpoint wrapped in BaseApiList and a
 * lookup whose id fills the path segment.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.DatabaseVersionEntity

interface DatabaseVersionApiServer {
    @GET(value = "api/databaseVersion/2")
    suspend fun getDataList(): Response<BaseApiList<DatabaseVersionEntity>>
    @GET(value = "api/databaseVersion/byId/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<DatabaseVersionEntity>
}
