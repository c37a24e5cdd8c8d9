/*
 * Fetches a flat's invoice list from the remote repository and shows it as BillListState, with
 * isLoading set during the request. Call initView first: it injects the repositories and starts
 * the first load. billListData must already be set, because both the request and the archive event
 * read its flat item. Item and archive clicks become navigation events sent to the view.
 */
package com.ub.smartresident.ui.chains.bill.billList

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.Invoice
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.chains.bill.billArchive.BillArchiveData
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoData
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class BillListPresenter : XBasePresenter<BillListState>() {

    @Inject lateinit var localRepository: LocalDataRepository
    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    /**
     * Must be assigned before initView or archiveClicked runs, since reading an unset lateinit
     * property throws.
     */
    lateinit var billListData : BillListData

    override fun initialState(): BillListState {
        return BillListState()
    }

    fun initView() {
        // Injection happens here, not at construction, so the repositories cannot be used until
        // initView has run.
        ResidentApp.fullComponent.presenterComponent().inject(this)
        loadBillList()
    }

    private fun loadBillList() {
        updateState {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            // The coroutine belongs to viewModelScope, so the request is cancelled when the
            // presenter is cleared.
            when (val resultModel = remoteRepository.getInvoiceList(billListData.residentFlatItem.clientAccount, billListData.residentFlatItem.id, false)){
                is ResultDataModel.Error -> {
                    // The retry callback calls loadBillList again, which sets isLoading before it
                    // sends a new request.
                    defaultErrorParser.defaultParseResultError(resultModel, { loadBillList() }, null, {})
                    updateState {
                        it.copy(
                            isLoading = false
                        )
                    }
                }
                is ResultDataModel.Success -> {
                    val billList = resultModel.data.items
                    // The two flags are always opposite: an empty list shows the placeholder, and
                    // any items show the list.
                    updateState {
                        it.copy(
                            billList = billList,
                            showNoBillsPlaceholder = billList.isEmpty(),
                            showBillList = billList.isNotEmpty(),
                            isLoading = false
                        )
                    }
                    // After each successful load, the badge and dashboard listeners are told to
                    // refresh.
                    CallbackRepository.updateBadges.onNext(true)
                    CallbackRepository.updateDashboard.onNext(true)
                }
            }
        }
    }

    fun refreshed() {
        loadBillList()
    }

    fun billItemClicked(invoice: Invoice) {
        sendEvent(BillListView.OpenBillDetailScreen(BillInfoData(invoice.id)))
    }

    fun archiveClicked() {
        sendEvent(BillListView.OpenArchiveScreen(BillArchiveData(billListData.residentFlatItem.clientAccount, billListData.residentFlatItem.id)))
    }

}
