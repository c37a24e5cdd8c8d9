/*
 * Exposes the worker app's server requests as suspend functions, each passing its arguments
 * unchanged to one endpoint inside the inherited restApiCall wrapper. Ordinary requests go to
 * restApi, and the photo upload alone goes to fileRestApi. Beyond the two clients, the class holds
 * no state of its own.
 */
package com.ub.smartresidentworker.repositories

import com.ub.smartresidentworker.backend.api.FileRestApi
import com.ub.smartresidentworker.backend.api.RestApi
import com.ub.smartresidentworker.backend.models.answer.IssueItemShort
import com.ub.smartresidentworker.backend.models.answer.IssueListSortType
import com.ub.smartresidentworker.backend.models.answer.IssueViewResponse
import com.ub.smartresidentworker.backend.models.answer.ListResponse
import com.ub.smartresidentworker.backend.models.query.CloudMessagingTokenQuery
import com.ub.smartresidentworker.backend.models.query.IssueChangeStatusRequest
import com.ub.smartresidentworker.backend.models.query.LogoutQuery
import com.ub.smartresidentworker.backend.models.query.UpdatePositionRequest
import com.ub.smartresidentworker.models.IssueCreatorType

import okhttp3.MultipartBody

import ru.telvolin.vdome.core.repositories.BaseNetworkRepository

class RemoteDataRepository(private val restApi: RestApi, private val fileRestApi: FileRestApi) : BaseNetworkRepository()  {

    suspend fun sendLocation(latitude:Double, longitude:Double) = restApiCall {
        restApi.updateUserPosition(UpdatePositionRequest(latitude, longitude))
    }

    /**
     * Defaults ask for the first page: offset 0 with limit 100 covers items 0–99, so the next page
     * passes offset 100. The query defaults to empty and sort to DATE, but creator has no default
     * and must always be given.
     */
    suspend fun getIssueList(query:String = "",
                             offset:Int = 0,
                             limit:Int = 100,
                             creator: IssueCreatorType,
                             sort:IssueListSortType = IssueListSortType.DATE) = restApiCall {
        restApi.getIssueList(query, offset, limit, creator, sort)
    }

    suspend fun changeIssueStatus(issueId:String, body: IssueChangeStatusRequest) = restApiCall {
        restApi.changeIssueStatus(issueId, body)
    }

    /**
     * The photo must already be packed as a multipart part before this call.
     */
    suspend fun uploadPhotoToIssueMessage(issueMessageId:String, photo: MultipartBody.Part) = restApiCall {
        fileRestApi.uploadPhotoToIssueMessage(issueMessageId, photo)
    }

    suspend fun logout(query: LogoutQuery) = restApiCall {
        restApi.logout(query)
    }

    suspend fun getIssue(issueId:String) = restApiCall {
        restApi.getIssueInfo(issueId)
    }

    /**
     * A null body is accepted and handed to the endpoint as is.
     */
    suspend fun updatePushToken(body: CloudMessagingTokenQuery?) = restApiCall {
        restApi.updatePushToken(body)
    }
}
