package uz.ecma.domain.datasoruce.api

import uz.ecma.domain.models.TokenBody

interface TokenApi {
    suspend fun sendToken(body: TokenBody)
}

/** The server's notification source. */
interface NotificationApi
