/*
 * Holds the bill detail modal's state and fills its bill detail from billDetailModalData once the
 * view starts, after dependency injection.
 */
package com.ub.smartresident.ui.chains.bill.billDetailModal

import com.ub.smartresident.ResidentApp
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class BillDetailModalPresenter() : XBasePresenter<BillDetailModalState>() {

    lateinit var billDetailModalData: BillDetailModalData


    override fun initialState(): BillDetailModalState {
        return BillDetailModalState()
    }

    /**
     * billDetailModalData must be set before this call, or reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    fun initView() {
        ResidentApp.getFullComponent().presenterComponent().inject(this)
        updateState {
            it.copy(billDetail = billDetailModalData.billDetail)
        }
    }

    fun closeButtonClicked() {

    }
}
