/*
 * Loads one issue by id from the remote repository into IssueReadState, and turns UI actions into
 * one-off request fields that the view carries out and then clears through the matching *Handled
 * call. initView must run first. It stores the id and Resources, injects the repositories, and
 * subscribes to issue-change callbacks that reload the issue.
 */
package com.ub.smartresidentworker.ui.chains.issue.readIssue

import android.content.res.Resources

import androidx.lifecycle.viewModelScope

import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.backend.models.answer.DashboardIssueViewModel
import com.ub.smartresidentworker.repositories.CallbackRepository
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.repositories.RemoteDataRepository
import com.ub.smartresidentworker.ui.chains.imageViewer.ImageViewerData
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditData

import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter
import ru.telvolin.vdome.resident.worker.R

import javax.inject.Inject

class IssueReadPresenter : XBasePresenter<IssueReadState>() {

	@Inject lateinit var localRepository: LocalDataRepository
	@Inject lateinit var remoteRepository: RemoteDataRepository

	private var issueReadData: IssueReadData? = null
	private var resources: Resources? = null

	override fun initialState(): IssueReadState {
		return IssueReadState()
	}

	fun initView(issueReadData: IssueReadData, resources: Resources) {
		// Only the first call subscribes, so calling initView again swaps the data without adding
		// a second issueChanged subscription.
		val isFirstInit = this.issueReadData == null
		this.issueReadData = issueReadData
		this.resources = resources

		// The lateinit repositories exist only after this injection, so loadIssue cannot run
		// before initView.
		BaseApplication.getFullComponent().presenterComponent().inject(this)

		if (isFirstInit) {
			// Every issueChanged emission reloads the issue until the presenter is destroyed.
			this.untilDestroy(CallbackRepository.issueChanged, Consumer { loadIssue() })
		}

		loadIssue()
	}

	private fun loadIssue() {
		// The loading flag is raised before the coroutine starts, so the view shows progress
		// during the remote call.
		updateState { it.copy(isLoading = true) }

		viewModelScope.launch {
			val remoteIssueId = issueReadData?.issueId ?: return@launch

			val resultModel = remoteRepository.getIssue(remoteIssueId)

			when(resultModel) {
				is ResultDataModel.Success -> {
					// Null resources give a null model, which clears the shown issue.
					val model = resources?.let { DashboardIssueViewModel.fromIssueViewResponse(it, resultModel.data) }

					updateState { it.copy(issue = model, isLoading = false) }
				}

				is ResultDataModel.Error -> {
					updateState { it.copy(isLoading = false) }
					// loadIssue is handed to the error parser as its retry action.
					defaultErrorParser.defaultParseResultError(resultModel, { loadIssue() }, null, {})
				}
			}
		}

	}

	fun refresh() {
		loadIssue()
	}

	fun openAddressClicked() {
		updateState {
			it.copy(showAddressAlert = true)
		}
	}

	fun addressAlertHandled() {
		updateState {
			it.copy(showAddressAlert = false)
		}
	}

	fun issueEditClicked() {
		// Does nothing until an issue has loaded, because editing needs its remote id.
		val remoteId = state.value.issue?.id ?: return

		updateState {
			it.copy(openEditIssue = IssueEditData(remoteId))
		}
	}

	fun editIssueHandled() {
		updateState {
			it.copy(openEditIssue = null)
		}
	}

	/**
	 * positionMessage picks the message. An out-of-range index, or a message without pictures,
	 * leaves the state unchanged.
	 */
	fun openPhoto(positionMessage: Int, position: Int) {
		val pictures = state.value.issue
			?.messages?.getOrNull(positionMessage)
			?.pictures ?: return

		updateState {
			it.copy(openImageViewer = ImageViewerData(position, pictures))
		}
	}

	fun imageViewerHandled() {
		updateState {
			it.copy(openImageViewer = null)
		}
	}

	fun openMapClicked() {
		val address = state.value.issue?.address ?: return

		updateState {
			it.copy(openMapAddress = address)
		}
	}

	fun mapHandled() {
		updateState {
			it.copy(openMapAddress = null)
		}
	}

	fun copyAddressClicked() {
		val address = state.value.issue?.address ?: return

		updateState {
			it.copy(copyToClipboardAddress = address)
		}

		// The message is shown right away, and the view does the actual copy when it sees
		// copyToClipboardAddress.
		showMessage(R.string.activity_dashboard_issue_message_copy)
	}

	fun clipboardHandled() {
		updateState {
			it.copy(copyToClipboardAddress = null)
		}
	}

}
