/*
 * Runs the bill info screen. Once the host has set billInfoData, initView injects the repositories
 * and fetches the invoice. The fetch records the result and a loading flag in BillInfoState. Click
 * handlers leave state alone: each wraps a bill id or BillDetail in payload data and sends a
 * BillInfoView event for the view to handle.
 */
package com.ub.smartresident.ui.chains.bill.billInfo

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.BillDetail
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.chains.bill.billDetailModal.BillDetailModalData
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalData
import com.ub.smartresident.ui.chains.bill.billPay.BillPayData
import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalData
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class BillInfoPresenter : XBasePresenter<BillInfoState>() {


    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    /**
     * Must be assigned before initView, which reads invoiceId from it; reading an unassigned
     * lateinit throws.
     */
    lateinit var billInfoData: BillInfoData

    override fun initialState(): BillInfoState {
        return BillInfoState()
    }

    fun initView() {
        // Injection has to come before loadBillDetail, because both repositories are lateinit and
        // are read inside it.
        ResidentApp.getFullComponent().presenterComponent().inject(this)

        loadBillDetail(billInfoData.invoiceId)
    }


    // Загрузка счета
    private fun loadBillDetail(invoiceId: String) {
        // The flag is set before the coroutine starts, so progress shows at once; the success and
        // error branches both clear it.
        updateState {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {
            when (val model = remoteRepository.getInvoiceInfo(invoiceId)) {
                is ResultDataModel.Success -> updateState {
                    it.copy(invoiceInfo = model.data, isLoading = false)
                }
                is ResultDataModel.Error -> {
                    // The retry lambda reruns the load for the same id, which sets isLoading to
                    // true again; on error any earlier invoiceInfo is kept.
                    defaultErrorParser.defaultParseResultError(model, { loadBillDetail(invoiceId = invoiceId) }, null, {})
                    updateState {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * The id passed here need not match billInfoData.invoiceId, and the result overwrites
     * invoiceInfo.
     */
    fun refreshBill(invoiceId: String) {
        loadBillDetail(invoiceId)
    }


    fun billDetailClicked(billDetail: BillDetail) {
        sendEvent(BillInfoView.ShowDetailModal(BillDetailModalData(billDetail)))
    }

    fun payOfflineClicked(billId: String) {
        sendEvent(BillInfoView.ShowOfflineModal(BillOfflineModalData(billId)))
    }

    fun payWhenOnAuditClicked(billId: String) {
        sendEvent(BillInfoView.ShowPayWhenAuditModal(PayOfflineModalData(billId)))
    }


    fun payOnlineClicked(billId: String) {
        payOnline(billId)
    }

    private fun payOnline(billId: String) {
        val data = BillPayData(billId)
        sendEvent(BillInfoView.OpenPayOnlineFragment(billPayData = data))
    }

}
