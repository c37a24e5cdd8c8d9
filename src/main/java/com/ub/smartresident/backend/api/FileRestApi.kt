/*
 * Declares multipart photo uploads to an issue or to an issue message. Each MultipartBody.Part in
 * the list becomes one part of the request. The full Response is returned, so callers can check
 * the status before reading the body.
 */
package com.ub.smartresident.backend.api

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import ru.telvolin.vdome.core.backend.models.CommonResponse

interface FileRestApi {
    @POST("/api/v1/issue/{id}/photos")
    @Multipart
    suspend fun uploadPhotoToBid(
        @Path("id") bidId: String,
        @Part fileList: List<MultipartBody.Part>
    ): Response<CommonResponse<String>>

    @Multipart
    @POST("/api/v1/issueMessage/{id}/files")
    suspend fun uploadPhotoToBidMessage(
        @Path("id") messageId: String,
        @Part fileList: List<MultipartBody.Part>
    ): Response<CommonResponse<String>>
}
