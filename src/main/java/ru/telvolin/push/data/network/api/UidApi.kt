/*
 * Declares a Retrofit call that uploads a UidSaveRequest to {version}/installation/save, using v1
 * when no version is passed.
 */
package ru.telvolin.push.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.telvolin.push.data.network.uid.UidSaveRequest

internal interface UidApi {

    @POST("{version}/installation/save")
    suspend fun uploadUid(
        @Body request: UidSaveRequest,
        @Path("version") version: String = "v1"
    ): Response<Any>

}
