/*
 * Keeps the modal's state, which starts with shouldClose false. Both button handlers set
 * shouldClose to true through updateState, and the fragment observes that change. The repositories
 * are injected only inside initView, so they cannot be used before it runs.
 */
package com.ub.smartresident.ui.chains.bill.billPayOfflineModal

import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class PayOfflineModalPresenter : XBasePresenter<PayOfflineModalState>() {
    @Inject lateinit var remoteRepository: RemoteDataRepository
    @Inject lateinit var localRepository: LocalDataRepository
    /**
     * The fragment assigns this in onViewCreated. Reading it before then throws.
     */
    lateinit var payOfflineModalData: PayOfflineModalData
    override fun initialState(): PayOfflineModalState = PayOfflineModalState()
    fun initView() {
        ResidentApp.getFullComponent().presenterComponent().inject(this)
    }
    fun closeClicked() {
        updateState { it.copy(shouldClose = true) }
    }
    fun payOnlineClicked() {
        updateState { it.copy(shouldClose = true) }
    }
}
