/*
 * Adapts ContactApiServer to the shared BaseServer interface, so contacts load like the
 * BaseApiList-based sources; lookups by id pass straight through unchanged.
 */
package uz.ecma.data.remote

import retrofit2.Response
import uz.ecma.data.entity.BaseApiList
import uz.ecma.data.entity.ContactEntity

class ContactApiService constructor(private val api: ContactApiServer) :
    BaseServer<ContactEntity, Int> {

    // the server sends a bare list, so it is wrapped into BaseApiList here
    override suspend fun getDataList(): Response<BaseApiList<ContactEntity>> {
        val response = api.getDataList()
        return if (response.isSuccessful) {
            val data = BaseApiList<ContactEntity>()
            // !! throws if a successful response arrives without a body.
            data.setList(response.body()!!)
            Response.success(data)
        } else {
            // The error keeps the original status code and error body, so callers see the same
            // failure as from the raw API.
            Response.error(response.code(), response.errorBody()!!)
        }
    }

    override suspend fun getDataById(id: Int): Response<ContactEntity> {
        return api.getDataById(id)
    }
}
