/*
 * Drives the first screen of the payment flow. onStart picks the preset service type, waits for an
 * optional async auth token, then calls initSession, which starts a refill request, a session
 * request or both, depending on which options are set. Results go into the shared data held by
 * shareDataRepository, and a navigation call then opens the next screen. presettedTypeService is
 * set in onStart and read by every refill callback and helper, so onStart must run first. Fatal
 * errors open the result screen; other errors are posted to the SingleLiveEvent fields.
 */
package ru.telvolin.paysdk.presentation.init

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.domain.repository.getInitOptions
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.SessionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleInitRefillUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.init.model.InitFragmentProgressType
import ru.telvolin.paysdk.presentation.init.model.InitFragmentState
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.formatBill
import ru.telvolin.paysdkuikit.ext.formatPhone

class SimpleInitFragmentViewModelImpl(
    private val simpleInitRefillUseCase: SimpleInitRefillUseCase,
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val sessionInfoUseCase: SessionInfoUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val analyticsUseCase: AnalyticsUseCase
) : PaySdkBaseViewModel(), SimpleInitFragmentViewModel {

    /**
     * Lateinit and assigned only in onStart. Reading it earlier, as the refill success callback
     * and the preset helpers do, throws UninitializedPropertyAccessException.
     */
    private lateinit var presettedTypeService: PresettedTypeService

    override val errorEmptyView = SingleLiveEvent<ErrorDomainModel>()
    override val errorToast = SingleLiveEvent<ErrorDomainModel>()
    override val inProgress = SingleLiveEvent<InitFragmentState>()
    override val isNeedShowErrorView = SingleLiveEvent<Boolean>()

    override fun onStart() {
        // Resets the error view on each start, before any request can set it again.
        isNeedShowErrorView.value = false
        presettedTypeService = getPresettedServicesType()
        // If there is no asyncAuthProvider or its token is null, the safe-call chain yields null.
        // If the token stream fails, initSession still runs, just without a token.
        val authSubscription = MTSPaySdkUI.instance.asyncAuthProvider?.token
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                inProgress.value = InitFragmentState(true, InitFragmentProgressType.AUTH)
            }
            ?.subscribe(
                { token ->
                    initSession(token)
                },
                { initSession() }
            )
        // When no subscription was created, the elvis branch starts the session at once without a
        // token.
        authSubscription?.untilCleared() ?: initSession()
    }

    override fun isFirstOpen() {
        analyticsUseCase.sendOpenEvent()
    }

    override fun onBackPressed() {
        //отправить в аналитику
        analyticsUseCase.onButtonCloseSDKStep1()
        isNeedShowErrorView.value = false
    }

    private fun initSession(token: String? = null) {
        // A token from the async provider takes precedence over ssoTokenId from the init options.
        val webSSOTokenIdValue = token ?: shareDataRepository.getInitOptions().ssoTokenId
        val options = shareDataRepository.getInitOptions()
        // Each option that is present starts its own request. If neither is present, nothing loads
        // and no progress is shown.
        options.refillOptions?.let {
            // The scenario is set to REFILL before the request, so it is already set while the
            // request runs.
            shareDataRepository.getSharedData().scenarioType = PaymentScenarioType.REFILL
            initWithRefillOptions(it.serviceToken, webSSOTokenIdValue)
        }
        options.sessionOptions?.let {
            initWithSessionOptions(it.sessionId, webSSOTokenIdValue)
        }
    }

    private fun initWithSessionOptions(sessionId: String, webSSOTokenId: String?) {
        sessionInfoUseCase.getSessionInfo(sessionId, webSSOTokenId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = InitFragmentState(true, InitFragmentProgressType.LOAD_SESSION)
            }
            .paySdkSubscribeEx(
                { paymentInfo ->
                    shareDataRepository.getSharedData().paymentInfo = paymentInfo
                    // The session path takes its scenario from the server response rather than
                    // setting a fixed one.
                    shareDataRepository.getSharedData().scenarioType = paymentInfo.scenarioType
                    shareDataRepository.getSharedData().isPresettedServise = true
                    MTSPaySdkUI.instance.navigationRouter.showPayFragment()
                },
                { paySdkException ->
                    showError(paySdkException)
                    // Progress is cleared only on failure. On success the flow moves to the pay
                    // screen and inProgress stays true.
                    inProgress.value = InitFragmentState(false, InitFragmentProgressType.LOAD_SESSION)
                }
            )
            ?.untilCleared()
    }

    private fun initWithRefillOptions(serviceToken: String, webSSOTokenId: String?) {
        isNeedShowErrorView.value = false
        simpleInitRefillUseCase.getSimpleInitRefill(serviceToken, webSSOTokenId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = InitFragmentState(true, InitFragmentProgressType.LOAD_SESSION)
            }
            .paySdkSubscribeEx(
                { simpleRefillInit ->
                    shareDataRepository.getSharedData().simpleRefillInit = simpleRefillInit
                    if (presettedTypeService != PresettedTypeService.UNKNOWN) {
                        initPayByPressetedService()
                    } else {
                        inProgress.value = InitFragmentState(false, InitFragmentProgressType.LOAD_SESSION)
                        showServiceFragment()
                    }
                },
                { pyaSDKException ->
                    showError(pyaSDKException)
                    inProgress.value = InitFragmentState(false, InitFragmentProgressType.LOAD_SESSION)
                }
            )
            ?.untilCleared()
    }

    private fun initPayByPressetedService() {
        // A single-entry map keyed by the enum's service string. For example, a preset phone
        // 9991234567 gives "phone" to "79991234567".
        val initServices = mapOf(
            presettedTypeService.service to getPresettedService()
        )
        simpleServicesUseCase.getSimpleServices(initServices)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success, error or disposal, so progress is cleared on every
                // outcome of the services query.
                inProgress.value = InitFragmentState(false, InitFragmentProgressType.LOAD_SESSION)
            }
            .paySdkSubscribeEx(
                { initServices ->
                    val services = checkServices(initServices)
                    // в случае если запрос на услуге вернул единственную услугу, то нужно перейти на сумму пополнения
                    if (services != null) {
                        // Exactly one matching service lets the flow skip the selection screen and
                        // go straight to the pay screen.
                        skipServiceScreen(services)
                    } else {
                        // Zero or several services fall back to the manual input screen for the
                        // preset type.
                        showServiceFragment()
                    }
                },
                { paySdkException ->
                    showServiceError(paySdkException)
                }
            )
            ?.untilCleared()
    }

    // открываем фрагменты выбора услуг
    private fun showServiceFragment() {
        // The when covers all three enum values, so each state maps to exactly one screen.
        when (presettedTypeService) {
            PresettedTypeService.PHONE -> MTSPaySdkUI.instance.navigationRouter.showInputPhoneFragment()
            PresettedTypeService.BILL -> MTSPaySdkUI.instance.navigationRouter.showInputBillFragment()
            PresettedTypeService.UNKNOWN -> MTSPaySdkUI.instance.navigationRouter.showServiceRootFragment()
        }
    }

    // переходим на сумму пополнения
    private fun skipServiceScreen(services: SimpleServiceParams) {
        shareDataRepository.getSharedData().apply {
            servicesParams = services
            payDetails = getDetailsFromPresettedService()
            isPresettedServise = true
        }
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    /**
     * Only a list of size exactly 1 is accepted. Empty and multi-item lists both return null.
     */
    private fun checkServices(initServices: PaymentSimpleServices): SimpleServiceParams? =
        if (initServices.services.size == 1) initServices.services[0] else null

    private fun getPresettedService(): String =
        when (presettedTypeService) {
            // Adds a leading 7 to the stored phone digits. The type is PHONE only when phone is
            // non-empty, so null is not interpolated here.
            PresettedTypeService.PHONE -> "7${shareDataRepository.getInitOptions().refillOptions?.service?.phone}"
            PresettedTypeService.BILL -> shareDataRepository.getInitOptions().refillOptions?.service?.bill.orEmpty()
            PresettedTypeService.UNKNOWN -> ""
        }

    private fun getDetailsFromPresettedService(): String =
        when (presettedTypeService) {
            // The else branch handles BILL. It is reached only through skipServiceScreen, which
            // runs only for a non-UNKNOWN type.
            PresettedTypeService.PHONE -> formatPhone(shareDataRepository.getInitOptions().refillOptions?.service?.phone.orEmpty())
            else -> formatBill(shareDataRepository.getInitOptions().refillOptions?.service?.bill.orEmpty())
        }

    /**
     * Phone is checked first, so when both phone and bill are set, PHONE wins.
     */
    private fun getPresettedServicesType(): PresettedTypeService =
        when {
            shareDataRepository.getInitOptions().refillOptions?.service?.phone.isNullOrEmpty().not() -> PresettedTypeService.PHONE
            shareDataRepository.getInitOptions().refillOptions?.service?.bill.isNullOrEmpty().not() -> PresettedTypeService.BILL
            else -> PresettedTypeService.UNKNOWN
        }

    private fun showError(paySdkException: PaySdkException) {
        // Fatal errors leave the init flow for the result screen and skip the error analytics
        // event.
        if (paySdkException.payError.errorIsFatal) {
            MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
        } else {
            analyticsUseCase.onErrorStep1(paySdkException.payError.getErrorMessage())
            // Posts the error model before raising the flag, so an observer of isNeedShowErrorView
            // can already read it.
            errorEmptyView.value = paySdkException.payError
            isNeedShowErrorView.value = true
        }
    }

    /**
     * Used only for the services query. Unlike showError, a non-fatal error shows a toast and
     * falls back to the service root screen instead of the error view.
     */
    private fun showServiceError(paySdkException: PaySdkException) {
        if (paySdkException.payError.errorIsFatal) {
            MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
        } else {
            analyticsUseCase.onErrorStep1(paySdkException.payError.getErrorMessage())
            errorToast.value = paySdkException.payError
            MTSPaySdkUI.instance.navigationRouter.showServiceRootFragment()
        }
    }

    /**
     * service is the key sent in the services request map. The empty key of UNKNOWN is never sent,
     * because that request runs only for PHONE or BILL.
     */
    enum class PresettedTypeService(val service: String) {
        PHONE("phone"), BILL("bill"), UNKNOWN("")
    }
}
