/*
 * Implements the SBP status view model on top of an SBPPayStatusUseCase. onStart requests the
 * invoice status on the IO scheduler and handles the answer on the main thread. A non-null result
 * or a PaySdkException sends the router to the result screen, while a null result leaves the
 * screen in place until the next request. onRepeatPressed republishes the use case's action link
 * for the fragment to open.
 */
package ru.telvolin.paysdk.presentation.sbp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.SBPPayStatusUseCase
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeObsEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/**
 * Имплементация вью модели фрагмента SBP
 */
class SBPStatusPayFragmentViewModelImpl internal constructor(
    private val sbpPayStatusUseCase: SBPPayStatusUseCase
) : PaySdkBaseViewModel(), SBPStatusPayFragmentViewModel {

    override val repeatCallAction = SingleLiveEvent<String>()

    override fun onBackPressed() {
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    override fun onRepeatPressed() {
        // The link is read from the use case on every press, so the fragment always gets its
        // current value.
        repeatCallAction.value = sbpPayStatusUseCase.actionLink
    }

    override fun onClosePressed() {}

    override fun onStart() {
        val disposable =
            sbpPayStatusUseCase.statusInvoice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .paySdkSubscribeObsEx({ data: PaymentConfirm ->
                    if (data.result != null) {
                        // there is some answer from the server, go to the result screen
                        this@SBPStatusPayFragmentViewModelImpl.onCleared()
                        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
                    }
                }) { _: PaySdkException ->
                    MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
                }

        disposable.untilCleared()
    }
}
