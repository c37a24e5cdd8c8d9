/*
 * Backs a bill-entry screen that looks up payment services for the bill text the user types. Text
 * changes go to getBillServices, which checks the bill, asks SimpleServicesUseCase for services
 * and publishes the list, progress and errors through the SingleLiveEvent fields the view
 * observes. The last accepted text is kept in textBill and reused on retry and when a service is
 * picked. isBillTextChanged records whether the preset bill has already been pushed to the field,
 * and each navigation away resets it.
 */
package ru.telvolin.paysdk.presentation.service

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.extPaySdkNotifyObserver

internal class ServiceBillFragmentViewModelImpl(
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : PaySdkBaseViewModel(), ServiceBillFragmentViewModel {

    override val initServices: SingleLiveEvent<PaymentSimpleServices> = SingleLiveEvent()
    override val inProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val errorEmptyView = SingleLiveEvent<ErrorDomainModel>()
    override val isNeedShowErrorView = SingleLiveEvent<Boolean>()
    override val presettedTextBill = SingleLiveEvent<String>()
    override val isBillTextChanged = SingleLiveEvent<Boolean>()
    override val widgetError = SingleLiveEvent<ErrorDomainModel>()

    private var textBill = ""

    override fun onTextChanged(text: String) {
        // Repeated identical text is ignored, so typing that ends on the same value, e.g. "123"
        // twice, triggers one lookup; the retry button calls getBillServices directly to bypass
        // this check.
        if (textBill == text) return

        textBill = text
        getBillServices()
    }

    private fun getBillServices() {
        onCleared()
        isNeedShowErrorView.value = false
        // An invalid bill sends no request and logs no analytics; the view just gets an empty
        // service list.
        if (simpleServicesUseCase.isBillValid(textBill)) {
            analyticsUseCase.onInputCompletedServiceBill()
            // Work runs on the io scheduler and results arrive on the main thread, so the LiveData
            // writes are safe. inProgress is set true on subscribe and back to false in doFinally,
            // on success and on error alike.
            untilCleared(
                simpleServicesUseCase.getSimpleServices(mapOf("bill" to textBill))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { inProgress.value = true }
                    .doFinally { inProgress.value = false }
                    .paySdkSubscribeEx(
                        { services ->
                            initServices.value = services
                        },
                        {
                            // After the error is shown, the list is cleared so a failed lookup
                            // never leaves services from an earlier bill on screen.
                            showError(it)
                            showEmptyList()
                        }
                    )
            )
        } else {
            initServices.value = PaymentSimpleServices(listOf())
        }
    }

    private fun showEmptyList() {
        initServices.value = PaymentSimpleServices(listOf())
    }

    override fun serviceIsChoosed(servicesParams: SimpleServiceParams) {
        // The chosen service is stored together with the current textBill before moving on to
        // payment.
        simpleServicesUseCase.setChoosedBillService(servicesParams, textBill, true)
        analyticsUseCase.onServiceTap(servicesParams.name)
        // Clearing the flag makes the next onStart load the preset bill again.
        isBillTextChanged.value = false
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    override fun onStart() {
        // Only when the flag is null or false is the preset bill fetched; setting it true keeps
        // the user's own text on later onStart calls.
        if (isBillTextChanged.value != true) {
            isBillTextChanged.value = true
            presettedTextBill.value = simpleServicesUseCase.getPresettedBill()
        }
        // Re-deliver already loaded services to a resubscribed observer
        initServices.value?.services?.let { services ->
            if (!services.isNullOrEmpty()) {
                initServices.extPaySdkNotifyObserver()
                inProgress.value = false
            }
        }
    }

    override fun onEmptyButtonClicked() {
        getBillServices()
    }

    override fun onBackPressed() {
        isBillTextChanged.value = false
        MTSPaySdkUI.instance.navigationRouter.showServiceRootFragment()
    }

    private fun showError(paySdkException: PaySdkException) = paySdkException.payError.run {
        // Fatal errors skip analytics and leave the screen. Non-fatal ones are logged, then
        // REFILL_IS_NOT_POSSIBLE goes to the widget error while any other type shows the error
        // view.
        if (errorIsFatal) {
            showFatalError()
        } else {
            analyticsUseCase.onErrorStep1(paySdkException.payError.getErrorMessage())
            when (errorType) {
                ErrorType.REFILL_IS_NOT_POSSIBLE -> {
                    widgetError.value = paySdkException.payError
                }
                else -> {
                    errorEmptyView.value = paySdkException.payError
                    isNeedShowErrorView.value = true
                }
            }
        }
    }

    /**
     * Resets the preset flag before jumping to the result screen, as the other exits do.
     */
    private fun showFatalError() {
        isBillTextChanged.value = false
        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
    }
}
