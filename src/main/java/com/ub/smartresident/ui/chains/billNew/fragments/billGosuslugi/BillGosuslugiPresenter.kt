/*
 * Holds the web screen state: initView publishes the input URL with loading on, page start and
 * finish toggle the loading flag, and non-network links become StartAction events carrying the
 * parsed Uri.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi

import android.net.Uri

import javax.inject.Inject

import ru.telvolin.vdome.core.ui.base.XBasePresenter

class BillGosuslugiPresenter @Inject constructor() : XBasePresenter<BillGosuslugiState>() {

    /**
     * Must be assigned before initView, which reads it.
     */
    lateinit var billGosuslugiData: BillGosuslugiData

    override fun initialState(): BillGosuslugiState = BillGosuslugiState()

    fun initView() {
        updateState {
            it.copy(
                url = billGosuslugiData.url,
                isLoading = true
            )
        }
    }

    fun actionClicked(urlRequest: String) {
        val uri = Uri.parse(urlRequest)
        sendEvent(BillGosuslugiView.StartAction(uri))
    }

    fun pageStarted() {
        updateState {
            it.copy(isLoading = true)
        }
    }

    fun pageFinished() {
        updateState {
            it.copy(isLoading = false)
        }
    }

}
