/*
 * Retrofit declaration of three suspend GET calls, each returning its parsed response body, with
 * paths relative to the client's base URL.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote

import retrofit2.http.GET

interface RemoteIntercomApi {
    @GET("domofon/api/intercom/v1/cameras")
    suspend fun getCameras(): CameraListResponse

    @GET("domofon/api/intercom/v2/intercoms")
    suspend fun getIntercoms(): IntercomListResponse

    @GET("domofon/api/security/v1/users/self")
    suspend fun getUser(): UserResponse
}
