/*
 * Routes shared payment data and errors through a ShareDataRepository, keeping no state of its own
 * except newPayOptions. Both restart calls replace the shared data with a fresh SharedData, then
 * show the simple init fragment.
 */
package ru.telvolin.paysdk

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getInitOptions
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class SharedViewModelImpl(
    private val shareDataRepository: ShareDataRepository,
) : PaySdkBaseViewModel(),
    SharedViewModel {

    override val newPayOptions = SingleLiveEvent<MTSPayInitOptions>()

    override fun addSharedData(sharedData: SharedData) {
        shareDataRepository.addSharedData(sharedData)
    }

    /**
     * Read through on each access, so it reflects the repository's latest value.
     */
    override val sharedData: SharedData get() = shareDataRepository.sharedData

    override fun addErrorDomainModel(errorDomainModel: ErrorDomainModel) {
        shareDataRepository.setError(errorDomainModel)
    }

    override fun onNewPayCall() {
        // This is the only difference from onRepeatPayCall: the refill service is cleared first,
        // and a null refillOptions skips this step.
        shareDataRepository.getInitOptions().refillOptions?.service = null
        shareDataRepository.addSharedData(SharedData())
        MTSPaySdkUI.instance.navigationRouter.showSimpleInitFragment()
    }

    override fun onRepeatPayCall() {
        shareDataRepository.addSharedData(SharedData())
        MTSPaySdkUI.instance.navigationRouter.showSimpleInitFragment()
    }
}
