/*
 * Builds the bill dashboard's state and handles opening from a push notification. initView injects
 * the dependencies, publishes tab inputs built from the selected flat, and then, for an invoice
 * push carrying an invoice id, sends an event to open that bill. The view must assign
 * billDashboardData before calling initView, because this code reads it right away.
 */
package com.ub.smartresident.ui.chains.bill.billDashboard

import com.google.gson.Gson
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.models.push.InvoicePayload
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoData
import com.ub.smartresident.ui.chains.bill.billList.BillListData
import com.ub.smartresident.ui.chains.billNew.BillDashboardData
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiData
import com.ub.smartresident.utils.Utils
import com.ub.smartresident.utils.notifications.NotificationType
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class BillDashboardPresenter : XBasePresenter<BillDashboardState>() {
    /**
     * Must be assigned by the view before initView. Reading it earlier throws because it is
     * lateinit.
     */
    lateinit var billDashboardData: BillDashboardData

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    override fun initialState(): BillDashboardState {
        return BillDashboardState()
    }

    fun initView() {
        // Injection happens here, so gson and both repositories cannot be used before initView
        // runs.
        ResidentApp.getFullComponent().presenterComponent().inject(this)

        showFragments()

        // The type check and the non-null payload are both required. Any other push type, or no
        // push at all, just shows the tabs.
        if (
            billDashboardData.pushData?.type == NotificationType.INVOICE &&
            billDashboardData.pushData?.payload != null
        ) {
            // The payload is parsed as InvoicePayload JSON, and malformed JSON makes Gson throw
            // here.
            val invoicePayload = gson.fromJson(billDashboardData.pushData!!.payload, InvoicePayload::class.java)
            // With no invoiceId, no event is sent and only the dashboard is shown.
            invoicePayload.invoiceId?.let {
                sendEvent(
                    BillDashboardView.OpenBillDetailsScreen(
                        billInfoData = BillInfoData(invoiceId = it),
                    ),
                )
            }
        }
    }

    private fun showFragments() {
        val flatItem = localRepository.getSelectedFlat()
        // With no selected flat, the state is left unchanged and the view never builds its tabs.
        if (flatItem != null) {
            val billListData = BillListData(flatItem)
            // The !! throws if the URL string comes back null.
            val gosuslugiData = BillGosuslugiData(Utils.getString(R.string.url_gosuslugi)!!)
            updateState {
                // copy keeps any other state fields and replaces only the two tab inputs together.
                it.copy(
                    billListData = billListData,
                    billGosuslugiData = gosuslugiData,
                )
            }
        }
    }
}
