/*
 * Drives the issue dashboard screen. initView first injects the presenter's dependencies, then
 * publishes the issue creator lists. If the screen was opened from a push notification, it may
 * also open that issue. Each user action updates the state and also sends a one-shot event, and
 * the matching handled method resets the state flag once the view has acted. Logout sends the
 * refresh token to the server and leaves the session only when the request succeeds.
 */
package com.ub.smartresidentworker.ui.main.issueDashboard

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.backend.models.query.LogoutQuery
import com.ub.smartresidentworker.models.IssueCreatorType
import com.ub.smartresidentworker.models.PushData
import com.ub.smartresidentworker.models.push.IssuePayload
import com.ub.smartresidentworker.models.push.IssuePayloadStatusType
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.repositories.RemoteDataRepository
import com.ub.smartresidentworker.router.NavigationRouter
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadData
import com.ub.smartresidentworker.utils.notifications.NotificationType
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class IssueDashboardPresenter : XBasePresenter<IssueDashboardState>() {

    override fun initialState(): IssueDashboardState {
        return IssueDashboardState()
    }

    /**
     * These lateinit fields stay unset until initView runs the inject call, so calling logout
     * before initView throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigationRouter: NavigationRouter

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var remoteRepository: RemoteDataRepository


    fun initView(issueDashboardData: IssueDashboardData) {
        // This must come before the push handling below, because onPushDataReceived reads gson.
        BaseApplication.getFullComponent().presenterComponent().inject(this)
        showIssueLists()
        issueDashboardData.pushData?.let {
            onPushDataReceived(it)
        }
    }

    private fun onPushDataReceived(pushData: PushData) {
        if (pushData.type == NotificationType.ISSUE) {
            // Only ISSUE notifications reach this line, and their payload string is parsed into
            // IssuePayload.
            val payload = gson.fromJson(pushData.payload, IssuePayload::class.java)
            // For example, an ASSIGNED push opens that issue's detail screen, while any status not
            // listed leaves the dashboard as it is.
            when (payload.status) {
                IssuePayloadStatusType.ASSIGNED,
                IssuePayloadStatusType.MSG,
                IssuePayloadStatusType.REJECTED
                -> {
                    openIssueDetails(payload.issueId)
                }
                else -> {
                }
            }
        }
    }

    private fun openIssueDetails(issueId: String) {
        // The request stays in state until issueDetailHandled clears it, while the event triggers
        // the navigation.
        updateState { // normal state.copy
            it.copy(openIssueDetail = IssueReadData(issueId))
        }
        sendEvent(IssueDashboardView.OpenIssueDetailScreen(issueReadData = IssueReadData(issueId)))
    }

    private fun showIssueLists() {
        // The order is fixed: resident issues first, then company issues.
        val issueCreators = listOf(
            IssueCreatorType.RESIDENT, IssueCreatorType.COMPANY
        )
        updateState { // normal state.copy
            it.copy(issueCreators = issueCreators)
        }
        sendEvent(IssueDashboardView.ShowIssueLists(issueCreators))
    }

    fun logoutButtonClicked() {
        updateState {
            it.copy(showLogoutAlert = true)
        }
        sendEvent(IssueDashboardView.ShowLogoutAlert)
    }

    /**
     * The view calls this once the alert has been dealt with, so the flag is not shown again from
     * state.
     */
    fun logoutAlertHandled() {
        updateState {
            it.copy(showLogoutAlert = false)
        }
    }

    /**
     * The view calls this after opening the detail screen, which drops the pending request.
     */
    fun issueDetailHandled() {
        updateState {
            it.copy(openIssueDetail = null)
        }
    }

    fun logout() {
        val accessToken = localRepository.authToken?.token
        val refreshToken = localRepository.refreshToken?.token
        // If either token is missing, nothing happens: there is no loading state and no request.
        if (accessToken != null && refreshToken != null) {
            // Only the refresh token is sent, and the access token is merely checked to be
            // present.
            val logoutQuery = LogoutQuery(refreshToken)
            updateState {
                it.copy(isLoading = true)
            }
            // The request runs in viewModelScope, so it is cancelled if the presenter is cleared.
            viewModelScope.launch {
                val result = remoteRepository.logout(logoutQuery)
                when (result) {
                    is ResultDataModel.Success -> {
                        updateState {
                            it.copy(isLoading = false)
                        }
                        navigationRouter.logout()
                    }
                    is ResultDataModel.Error -> {
                        updateState {
                            it.copy(isLoading = false)
                        }
                        // The error parser gets a lambda that calls logout again, which rereads
                        // both tokens before any new request.
                        defaultErrorParser.defaultParseResultError(result, {
                            logout()
                        }, null) {}
                    }
                }
            }
        }
    }
}
