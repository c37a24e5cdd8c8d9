/*
 * Runs the offline-payment action for a bill modal. initView injects the repositories, and
 * billOfflineModalData must also be set before offlinePayClicked runs. offlinePayClicked shows
 * loading, then calls payOffline in viewModelScope. Whatever the result, it ends by clearing
 * loading and setting shouldClose. On success it also emits true on
 * CallbackRepository.billChanged.
 */
package com.ub.smartresident.ui.chains.bill.billOfflineModal

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class BillOfflineModalPresenter : XBasePresenter<BillOfflineModalState>() {

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    override fun initialState() = BillOfflineModalState()

    /**
     * Has no initializer, so it must be assigned before offlinePayClicked reads its issueId, or
     * that read throws.
     */
    lateinit var billOfflineModalData: BillOfflineModalData

    fun initView() {
        // Fills both lateinit repository fields; offlinePayClicked depends on remoteRepository
        // being set here first.
        ResidentApp.fullComponent.presenterComponent().inject(this)
    }

    fun offlinePayClicked() {
        updateState {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            val result = remoteRepository.payOffline(billOfflineModalData.issueId)
            when (result) {
                is ResultDataModel.Success -> {
                    CallbackRepository.billChanged.onNext(true)
                    updateState {
                        it.copy(isLoading = false, shouldClose = true)
                    }
                }

                is ResultDataModel.Error -> {
                    // Gives the error to the shared parser with a retry lambda that re-runs
                    // offlinePayClicked from the start, loading state included.
                    defaultErrorParser.defaultParseResultError(
                        result,
                        { offlinePayClicked() },
                        null,
                        {}
                    )
                    // Like the success branch, this sets shouldClose, so the modal is asked to
                    // close even after a failed payment.
                    updateState {
                        it.copy(isLoading = false, shouldClose = true)
                    }
                }
            }
        }
    }

    fun closeClicked() = updateState {
        it.copy(shouldClose = true)
    }
}
