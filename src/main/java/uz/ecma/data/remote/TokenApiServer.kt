/*
 * Posts a TokenBody as the request body to api/token and reads a TokenBody back.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import uz.ecma.domain.models.TokenBody

interface TokenApiServer {
    @POST(value = "api/token")
    suspend fun sendToken(@Body body: TokenBody): Response<TokenBody>
}
