/*
 * Retrofit definition of the worker's authenticated calls: logout, position and push-token
 * updates, a paged issue list, one issue's details and a status change. Every method suspends and
 * returns a Response wrapped around CommonResponse, so callers check the HTTP status and unwrap
 * the body themselves. Paths come from RestApiPaths, and the {id} segment is filled from the
 * issueId argument.
 */
package com.ub.smartresidentworker.backend.api

import com.ub.smartresidentworker.backend.models.answer.IssueItemShort
import com.ub.smartresidentworker.backend.models.answer.IssueListSortType
import com.ub.smartresidentworker.backend.models.answer.IssueViewResponse
import com.ub.smartresidentworker.backend.models.answer.ListResponse
import com.ub.smartresidentworker.backend.models.query.CloudMessagingTokenQuery
import com.ub.smartresidentworker.backend.models.query.IssueChangeStatusRequest
import com.ub.smartresidentworker.backend.models.query.LogoutQuery
import com.ub.smartresidentworker.backend.models.query.UpdatePositionRequest
import com.ub.smartresidentworker.models.IssueCreatorType

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.telvolin.vdome.core.backend.models.CommonResponse

interface RestApi {

    @POST(RestApiPaths.AUTH_LOGOUT)
    suspend fun logout(@Body query: LogoutQuery): Response<CommonResponse<String>>

    @PATCH(RestApiPaths.UPDATE_USER_POSITION)
    suspend fun updateUserPosition(@Body body: UpdatePositionRequest): Response<CommonResponse<String>>

    /**
     * This is a PUT to the /api/new/v1 notification path, unlike the other calls here.
     */
    @PUT(RestApiPaths.UPDATE_PUSH_TOKEN)
    suspend fun updatePushToken(@Body body: CloudMessagingTokenQuery?): Response<CommonResponse<String>>

    // Issue
    @GET(RestApiPaths.ISSUE_LIST)
    suspend fun getIssueList(
        @Query("query") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("creator") creator: IssueCreatorType,
        @Query("sort") sort: IssueListSortType
    ): Response<CommonResponse<ListResponse<IssueItemShort>>>

    /**
     * The path becomes /api/v1/issue/{issueId}, while getIssueList above pages with offset and
     * limit on the bare /api/v1/issue.
     */
    @GET(RestApiPaths.ISSUE_GET_INFO)
    suspend fun getIssueInfo(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) issueId: String
    ): Response<CommonResponse<IssueViewResponse>>

    /**
     * This POSTs the new status to /api/v1/issue/{issueId}/status and gets only a string payload
     * back.
     */
    @POST(RestApiPaths.ISSUE_CHANGE_STATUS)
    suspend fun changeIssueStatus(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) issueId: String,
        @Body body: IssueChangeStatusRequest
    ): Response<CommonResponse<String>>
}
