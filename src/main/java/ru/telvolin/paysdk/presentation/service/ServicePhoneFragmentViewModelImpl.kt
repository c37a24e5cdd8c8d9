/*
 * Drives the phone-entry step of service selection. Each new 10-digit input goes to the services
 * use case off the main thread as an 11-digit number starting with 7, and the result or error is
 * posted to one-shot LiveData events for the fragment. isPhoneTextChanged doubles as a flag so
 * that onStart presets the phone only once per visit. Choosing a service, going back or a fatal
 * error reset that flag before navigating away.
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

internal class ServicePhoneFragmentViewModelImpl(
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
) : PaySdkBaseViewModel(), ServicePhoneFragmentViewModel {

    override val initServices = SingleLiveEvent<PaymentSimpleServices>()
    override val inProgress = SingleLiveEvent<Boolean>()
    override val errorEmptyView = SingleLiveEvent<ErrorDomainModel>()
    override val widgetError = SingleLiveEvent<ErrorDomainModel>()
    override val isNeedShowErrorView = SingleLiveEvent<Boolean>()
    override val presettedTextPhone = SingleLiveEvent<String>()
    override val isPhoneTextChanged = SingleLiveEvent<Boolean>()

    /**
     * Last text passed to onTextChanged, kept without the 7 prefix; this bare value is also what
     * gets stored with the chosen service.
     */
    private var phoneText: String = ""
    override fun onTextChanged(text: String) {
        // Skipping identical text avoids a repeat request; onEmptyButtonClicked calls
        // getPhoneServices directly, so a retry still fires with unchanged text.
        if (phoneText == text) return
        phoneText = text
        getPhoneServices()
    }

    private fun getPhoneServices() {
        // в случае если был показан какой-то еррор, то убрать его
        onCleared()
        isNeedShowErrorView.value = false

        // Only exactly 10 characters trigger a request; with 9 or 11 the list is replaced by an
        // empty one, so stale results disappear while the number is being edited.
        if (phoneText.length == 10) {
            analyticsUseCase.onInputCompletedServicePhone()
            val singleServices = simpleServicesUseCase.getSimpleServices(
                mapOf(
                    "phone" to "7$phoneText" // Phone must be like 7XXXXXXXXXX (11 characters)
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgress.value = true }
                .doFinally { inProgress.value = false }
            // untilCleared ties the subscription to the view model; progress is set true on
            // subscribe and false in doFinally, which runs after success and after error alike.
            untilCleared(singleServices.paySdkSubscribeEx({ initServices.value = it }, { showError(it) }))
        } else {
            initServices.value = PaymentSimpleServices(listOf())
        }
    }

    override fun serviceIsChoosed(servicesParams: SimpleServiceParams) {
        simpleServicesUseCase.setChoosedPhoneService(servicesParams, phoneText, true)
        analyticsUseCase.onServiceTap(servicesParams.name)
        isPhoneTextChanged.value = false
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    override fun onStart() {
        // A null value also passes this check, so the first start presets the phone; later starts
        // skip it until one of the exits sets the flag back to false.
        if (isPhoneTextChanged.value != true) {
            isPhoneTextChanged.value = true
            presettedTextPhone.value = simpleServicesUseCase.getPresettedPhone()
        }
        // re-deliver already loaded services to the observers
        if (initServices.value?.services.isNullOrEmpty().not()) {
            initServices.extPaySdkNotifyObserver()
            inProgress.value = false
        }
    }

    override fun onEmptyButtonClicked() {
        getPhoneServices()
    }

    override fun onBackPressed() {
        isPhoneTextChanged.value = false
        MTSPaySdkUI.instance.navigationRouter.showServiceRootFragment()
    }

    private fun showError(paySdkException: PaySdkException) {
        // Fatal errors leave the screen without analytics; non-fatal ones are logged first, then a
        // refill-not-possible error goes to the widget while any other type shows the empty-state
        // error view.
        if (paySdkException.payError.errorIsFatal) {
            showFatalError()
        } else {
            analyticsUseCase.onErrorStep1(paySdkException.payError.getErrorMessage())
            when (paySdkException.payError.errorType) {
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

    private fun showFatalError() {
        isPhoneTextChanged.value = false
        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
    }
}
