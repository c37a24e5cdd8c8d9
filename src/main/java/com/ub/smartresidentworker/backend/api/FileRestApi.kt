/*
 * Retrofit definition for uploading one file as a multipart part to an issue message.
 */
package com.ub.smartresidentworker.backend.api

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import ru.telvolin.vdome.core.backend.models.CommonResponse

interface FileRestApi {
    /**
     * The issue message id replaces {id} in the path, so for example 42 gives
     * /api/v1/issueMessage/42/file.
     */
    @Multipart
    @POST(RestApiPaths.ISSUE_MESSAGE_ADD_FILE)
    suspend fun uploadPhotoToIssueMessage(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) issueMessageId: String,
        @Part file: MultipartBody.Part
    ): Response<CommonResponse<String>>
}
