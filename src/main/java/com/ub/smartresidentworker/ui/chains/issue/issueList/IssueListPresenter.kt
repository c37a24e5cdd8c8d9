/*
 * Drives the issue list screen: it loads issues from the remote repository for the creator type
 * passed to initView, sorted by the sort type held in state, and publishes each result as a new
 * IssueListState. Every reload goes through requestIssues, which cancels the running job first so
 * only the latest request writes the list. Clicks put one-shot navigation or dialog values into
 * state, and the view must call the matching Handled method after acting on one so it is not acted
 * on again.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList

import androidx.lifecycle.viewModelScope

import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.backend.models.answer.IssueItemShort
import com.ub.smartresidentworker.backend.models.answer.IssueListSortType
import com.ub.smartresidentworker.repositories.CallbackRepository
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.repositories.RemoteDataRepository
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditData
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadData

import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class IssueListPresenter : XBasePresenter<IssueListState>() {

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    private var issueListData: IssueListData? = null

    private var issuesJob: Job? = null

    fun initView(issueListData: IssueListData) {
        // This is checked before the field is overwritten, so the issueChanged subscription is
        // added only on the first call; adding it on every call would reload more than once per
        // change.
        val isFirstInit = this.issueListData == null
        this.issueListData = issueListData
        // Injection must finish before requestIssues runs, because requestIssues reads
        // remoteRepository.
        BaseApplication.getFullComponent().presenterComponent().inject(this)

        if (isFirstInit) {
            untilDestroy(CallbackRepository.issueChanged, Consumer<Boolean> {
                requestIssues()
            })
        }

        requestIssues()
    }

    private fun requestIssues() {
        // This is set before launching so the view shows progress at once; both result branches
        // clear it again.
        updateState { it.copy(isLoading = true) }

        // Cancelling the earlier job means that a refresh during loading, or a sort change, cannot
        // be overwritten by the older response.
        issuesJob?.cancel()
        issuesJob = viewModelScope.launch {
            val issueCreatorType = issueListData?.issueCreatorType ?: return@launch
            // The sort type is read when the job runs, so sortChanged must store the new type
            // before calling requestIssues.
            val result = remoteRepository.getIssueList(creator = issueCreatorType, sort = state.value.sortType)
            // A request replaced by a newer one comes back as a cancel error; the newer one owns
            // the state.
            ensureActive()

            when (result) {
                is ResultDataModel.Success -> {
                    updateState {
                        it.copy(
                                isLoading = false,
                                issueListShort = result.data.items
                        )
                    }
                }
                is ResultDataModel.Error -> {
                    updateState { it.copy(isLoading = false) }
                    // The second argument retries by calling requestIssues again, which sets
                    // loading and cancels any running job.
                    defaultErrorParser.defaultParseResultError(
                            result,
                            { requestIssues() },
                            null,
                            {}
                    )
                }
            }
        }
    }

    /**
     * Нажатие на айтем заявки
     */
    fun issueClicked(issueItemShort: IssueItemShort?) {
        issueItemShort ?: return
        // Items without an id are ignored, so no screen opens for them.
        val id = issueItemShort.id ?: return

        updateState { uiState ->
            uiState.copy(openShowIssueScreen = IssueReadData(issueId = id))
        }
    }

    /**
     * Обработка открытия экрана просмотра заявки
     */
    fun showIssueScreenHandled() {
        updateState { it.copy(openShowIssueScreen = null) }
    }

    /**
     * нажатие на кнопку добавления сообщения в заявку
     */
    fun addMessageToIssueClicked(issueItemShort: IssueItemShort?) {
        issueItemShort ?: return

        // Unlike issueClicked, this passes the id on even when it is null.
        updateState { it.copy(openEditIssueScreen = IssueEditData(issueId = issueItemShort.id)) }
    }

    /**
     * Обработка открытия экрана редактирования заявки
     */
    fun editIssueScreenHandled() {
        updateState { it.copy(openEditIssueScreen = null) }
    }

    /**
     * Событие обновления списка
     */
    fun refresh() {
        requestIssues()
    }

    fun showSortTypeClicked() {
        updateState { it.copy(showSortDialog = true) }
    }

    /**
     * Обработка показа диалога сортировки
     */
    fun sortDialogHandled() {
        updateState { it.copy(showSortDialog = false) }
    }

    fun sortChanged(issueListSortType: IssueListSortType?) {
        issueListSortType ?: return
        // Choosing the current sort again does not send a request.
        if (issueListSortType == state.value.sortType) return

        updateState { it.copy(sortType = issueListSortType) }
        requestIssues()
    }

    override fun initialState(): IssueListState {
        return IssueListState()
    }
}
