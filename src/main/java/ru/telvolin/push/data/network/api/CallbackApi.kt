/*
 * Declares a Retrofit call that posts an AppCallback body to {version}/app-callback, v1 unless
 * given, and returns the response with an untyped body.
 */
package ru.telvolin.push.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.telvolin.push.data.network.callback.AppCallback

internal interface CallbackApi {

    @POST("{version}/app-callback")
    suspend fun sendAppCallback(
        @Body appCallback: AppCallback,
        @Path("version") version: String = "v1"
    ): Response<Any>

}
