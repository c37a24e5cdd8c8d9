/*
 * Runs the payment screen: it loads or reuses the list of payment tools, tracks the chosen tool,
 * the amount and its limits and the autopayment choice, and starts the payment requests. Most
 * state lives in the object returned by shareDataRepository.getSharedData(), which the code writes
 * and reads back across calls, while the SingleLiveEvent fields push results to the fragment.
 * onStart reads the screen config, fixes the amount and limits, and for refill loads the methods.
 * buttonPayClicked then picks the SBP invoice, refill or session request and hands the answer to
 * confirmProcess, which stores it in shared data and navigates to the result or confirmation
 * screen. Fatal errors from any request route to the result screen.
 */
package ru.telvolin.paysdk.presentation.pay

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.domain.repository.getSessionId
import ru.telvolin.paysdk.domain.repository.getInitOptions
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.InvoiceCreateUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCase
import ru.telvolin.paysdk.domain.usecase.SimplePaymentMethodsUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.CheckData
import ru.telvolin.paysdk.presentation.model.internal.CheckType
import ru.telvolin.paysdk.presentation.model.internal.PayToastCheckMessage
import ru.telvolin.paysdk.presentation.model.internal.PaymentTools
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdkcore.domain.model.CardDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.process.PaymentAdditionalProcess
import ru.telvolin.paysdkcore.domain.model.process.PaymentFiscalizationProcess
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessToolType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.InputCardFormType
import ru.telvolin.paysdkuikit.NotificationIcon
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/**
 * Keeps only the amount limits as its own fields. The selected tool, the method list, the amount
 * sent to payment, the check data and the autopayments are read from and written to the shared
 * data, so every method reads the latest values stored there.
 */
internal class PayFragmentViewModelImpl(
    private val simplePaymentMethodsUseCase: SimplePaymentMethodsUseCase,
    private val paymentProcessUseCase: PaymentProcessUseCase,
    private val serviceParamsUseCase: ServiceParamsUseCase,
    private val autoPaymentUseCase: AutoPaymentUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val invoiceCreateUseCase: InvoiceCreateUseCase
) : PaySdkBaseViewModel(), PayFragmentViewModel {

    /**
     * True from subscription until finish of the payment-methods request, and forced false again
     * on its error.
     */
    override val inProgressMethods: SingleLiveEvent<Boolean> =
        SingleLiveEvent()
    /**
     * True while any payment request (SBP invoice, refill or session payment) is in flight, set by
     * doOnSubscribe and cleared by doFinally.
     */
    override val inProgressPay: SingleLiveEvent<Boolean> =
        SingleLiveEvent()
    /**
     * Recomputed on each tool selection: true only in the REFILL scenario, when the current
     * autopayment is available and the chosen tool allows autopayment.
     */
    override val isNeedShowAutoPayment: SingleLiveEvent<Boolean> =
        SingleLiveEvent()
    /**
     * Set only from a Refill config in onStart.
     */
    override val isAutoPaymentOn: SingleLiveEvent<Boolean> =
        SingleLiveEvent()
    override val paymentMethods: SingleLiveEvent<SimplePaymentMethods> =
        SingleLiveEvent()
    /**
     * Written only by updatePayAvailable, so any change to the tool, card data or amount must go
     * through it to keep the button state in step.
     */
    override val payAvailable: SingleLiveEvent<Boolean> =
        SingleLiveEvent()
    /**
     * INIT while methods load, then ONLY_INPUT_CARDS, INPUT_CARD_VIEW or PAYMENT_TOOLS depending
     * on the selected tool.
     */
    override val methodsState: SingleLiveEvent<PayFragmentMethodsStateType> =
        SingleLiveEvent()
    override val scenarioState: SingleLiveEvent<PaymentScenarioType> =
        SingleLiveEvent()
    override val errorMethods: SingleLiveEvent<ErrorDomainModel> =
        SingleLiveEvent()
    override val errorPay: SingleLiveEvent<ErrorDomainModel> =
        SingleLiveEvent()
    override val errorParams: SingleLiveEvent<ErrorDomainModel> =
        SingleLiveEvent()
    override val isNeedShowErrorViewMethods: SingleLiveEvent<Boolean> =
        SingleLiveEvent()
    /**
     * The first amount the screen gets, captured once by setAmount.
     */
    override val presettedAmount: SingleLiveEvent<BigDecimal> =
        SingleLiveEvent()
    /**
     * The amount that limit checks use and that is sent, as a string, with service params; it is
     * also copied into shared data when payment starts.
     */
    override val currentAmount: SingleLiveEvent<BigDecimal> =
        SingleLiveEvent()
    override val preparedAmount: SingleLiveEvent<String> =
        SingleLiveEvent()
    /**
     * Acts as a one-time guard in setAmount: once true, presettedAmount is no longer overwritten.
     */
    override val isAmountChanged: SingleLiveEvent<Boolean> =
        SingleLiveEvent()
    override val titleDescription: SingleLiveEvent<String> =
        SingleLiveEvent()
    override val toastCheckMessage: SingleLiveEvent<PayToastCheckMessage> = SingleLiveEvent()
    override val fragmentConfig: SingleLiveEvent<PayFragmentConfig> = SingleLiveEvent()
    /**
     * The entry of availableAutoPayments for its current type; it may be null when that type has
     * no entry.
     */
    override val currentAutoPayment: SingleLiveEvent<AutoPaymentParams?> = SingleLiveEvent()
    /**
     * Raised when no payment tool has been chosen yet, so the card form starts empty.
     */
    override val cleanInputCardFields: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Receives the payment page URL returned by invoice creation for SBP.
     */
    override val sbpResultURL: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Limits come only from a Refill config; a null bound is not checked, so other configs never
     * block payment on the amount.
     */
    private var minLimits: BigDecimal? = null
    private var maxLimits: BigDecimal? = null

    /**
     * Reuses a cached method list from shared data if present; otherwise fetches it and caches it
     * on success.
     */
    override fun getPaymentMethods() {
        // Hides the error view before each attempt so a retry starts clean.
        isNeedShowErrorViewMethods.value = false
        if (shareDataRepository.getSharedData().paymentTools.paymentMethods != null) {
            setCurrentPaymentMethod()
        } else {
            // INIT is only set on the network path; the cached path goes straight to selection.
            methodsState.value = PayFragmentMethodsStateType.INIT
            val sharedData = shareDataRepository.getSharedData()
            // Needs both the refill-init session id and the service id in shared data; if either
            // is null the !! throws before any request is made.
            val singlePaymentMethods = simplePaymentMethodsUseCase.getPaymentMethods(
                sessionIdHeader = sharedData.simpleRefillInit?.sessionId!!,
                serviceId = sharedData.servicesParams?.id!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgressMethods.value = true }
                .doFinally { inProgressMethods.value = false }

            // On success the list is stored in shared data before selection runs, because
            // setCurrentPaymentMethod reads it from there.
            untilCleared(
                singlePaymentMethods.paySdkSubscribeEx(
                    onSuccess = {
                        shareDataRepository.getSharedData().paymentTools.paymentMethods = it
                        if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL) {
                            // Only for REFILL, service params are sent in a separate request; its
                            // success runs selection again once autopayments are known.
                            sendServiceParams()
                        }
                        setCurrentPaymentMethod()
                    },
                    onError = {
                        inProgressMethods.value = false
                        if (it.payError.errorIsFatal) {
                            // A fatal error leaves this screen for the result screen instead of
                            // showing an inline error.
                            showFatalError()
                        } else {
                            // A non-fatal error is logged to analytics, posted to errorMethods and
                            // shown through the error view flag.
                            analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                            errorMethods.value = it.payError
                            isNeedShowErrorViewMethods.value = true
                        }
                    }
                )
            )
        }
    }

    /**
     * Chooses which tool to select. For tools [A, B, C] with current B, indexOf gives 1; if
     * current is null or not in the list it gives -1, so the last selected position is used
     * instead. Nothing is selected or published when the list is missing or empty, or when the
     * final index is negative.
     */
    private fun setCurrentPaymentMethod() {
        // Card inputs are cleared only when no tool is chosen yet, keeping typed data when
        // returning to a chosen tool.
        if (shareDataRepository.getSharedData().paymentTools.currentPaymentTool == null) {
            cleanInputCardFields.value = true
        }
        // The ?: 0 default applies only when the list is null, and that case is then skipped by
        // the emptiness check below.
        var indexTool = shareDataRepository.getSharedData().paymentTools.paymentMethods?.paymentTools?.indexOf(
            shareDataRepository.getSharedData().paymentTools.currentPaymentTool
        ) ?: 0
        if (indexTool < 0) {
            indexTool = shareDataRepository.getSharedData().paymentTools.lastSelectedPositionPaymentTool
        }
        if (shareDataRepository.getSharedData().paymentTools.paymentMethods?.paymentTools.isNullOrEmpty().not()
            && indexTool >= 0
        ) {
            // Selection runs before the list is published, so the isSelected flags are already
            // updated when the UI renders it.
            setCurrentPaymentTool(indexTool)
            paymentMethods.value = shareDataRepository.getSharedData().paymentTools.paymentMethods
        }
    }

    /**
     * Sends the refill service params with the current amount; on success stores the answer,
     * initialises autopayments and reselects the tool. Errors only reach analytics and leave the
     * screen as it is.
     */
    private fun sendServiceParams() {
        val sharedData = shareDataRepository.getSharedData()
        val singleServiceParams = serviceParamsUseCase.sendServiceParams(
            sessionIdHeader = sharedData.simpleRefillInit?.sessionId!!,
            id = sharedData.servicesParams?.id!!,
            amount = currentAmount.value.toString(),
            params = buildParams()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // On success, updateAutoPayment runs before setCurrentPaymentMethod because tool selection
        // reads currentAutoPayment to decide whether to show autopayment.
        untilCleared(
            singleServiceParams.paySdkSubscribeEx(
                onSuccess = {
                    shareDataRepository.getSharedData().params = it
                    autoPaymentUseCase.initAutoPayments()
                    updateAutoPayment()
                    setCurrentPaymentMethod()
                },
                onError = {
                    analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                }
            )
        )
    }

    /**
     * BigDecimal inequality also compares scale, so changing 10 to 10.0 counts as a change and
     * reruns the autopayment and pay-button updates.
     */
    override fun onAmountChanged(amount: BigDecimal) {
        if (currentAmount.value != amount) {
            currentAmount.value = amount
            // Runs before updatePayAvailable; a schedule autopayment follows the typed amount
            // unless its amount was edited separately.
            updateAutoPaymentScheduleAmount(amount)
            updatePayAvailable()
        }
    }

    /**
     * Does nothing without a current tool. SBP always goes to invoice creation, whatever the
     * scenario; otherwise REFILL with a known amount uses the refill flow and everything else uses
     * the session payment. The amount is copied to shared data before any request.
     */
    private fun startPaymentProcess() {
        errorPay.value = null
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.let { method ->
            val amount = currentAmount.value
            shareDataRepository.getSharedData().amount = amount
            if (method.cardType == PaymentMethodType.SBP) {
                startInvoiceCreate(method)
            } else {
                if (shareDataRepository.getSharedData().scenarioType
                    == PaymentScenarioType.REFILL && amount != null
                ) {
                    startRefillPaymentProcess(method)
                } else {
                    startSessionPaymentProcess(method)
                }
            }
        }
    }

    // start SBP process
    private fun startInvoiceCreate(method: PaymentMethodTool) {
        // In REFILL the service params are sent first and the invoice is created only after they
        // succeed; a failure in either step ends in the same onError.
        if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL) {
            val singleRefill = serviceParamsUseCase.sendServiceParams(
                sessionIdHeader = shareDataRepository.getSessionId(),
                id = shareDataRepository.getSharedData().servicesParams?.id ?: "",
                amount = currentAmount.value.toString(),
                params = buildParams()
            )
                .flatMap {
                    // buildProcess runs inside flatMap, so the check data it reads is taken only
                    // after the params step has succeeded.
                    invoiceCreateUseCase.startInvoiceCreate(
                        sessionIdHeader = shareDataRepository.getSessionId(),
                        paymentProcessDomainModel = buildProcess(method)
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgressPay.value = true }
                .doFinally { inProgressPay.value = false }

            untilCleared(
                singleRefill.paySdkSubscribeEx(
                    onSuccess = {
                        sbpResultURL.value = it.paymentPageUrl
                    },
                    onError = {
                        if (it.payError.errorIsFatal) {
                            showFatalError()
                        } else {
                            analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                            errorPay.value = it.payError
                        }
                    }
                )
            )
        } else {
            // Outside REFILL, the invoice is created directly with the session id.
            val single = invoiceCreateUseCase.startInvoiceCreate(
                shareDataRepository.getSessionId(),
                buildProcess(method)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgressPay.value = true }
                .doFinally { inProgressPay.value = false }
            untilCleared(
                single.paySdkSubscribeEx(
                    onSuccess = {
                        sbpResultURL.value = it.paymentPageUrl
                    },
                    onError = {
                        if (it.payError.errorIsFatal) {
                            showFatalError()
                        } else {
                            analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                            errorPay.value = it.payError
                        }
                    }
                )
            )
        }
    }

    // start the Pay process
    private fun startSessionPaymentProcess(method: PaymentMethodTool) {
        // Starts payment with the session id; the answer goes to confirmProcess.
        val singlePayment = paymentProcessUseCase.startPaymentProcess(
            sessionIdHeader = shareDataRepository.getSessionId(),
            paymentProcessDomainModel = buildProcess(method)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgressPay.value = true }
            .doFinally { inProgressPay.value = false }

        // Fatal errors leave for the result screen; others are logged and posted to errorPay,
        // which startPaymentProcess clears on the next attempt.
        untilCleared(
            singlePayment.paySdkSubscribeEx(
                onSuccess = { confirmProcess(paymentProcessInfo = it) },
                onError = {
                    if (it.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                        errorPay.value = it.payError
                    }
                }
            )
        )
    }

    /**
     * Posts the params for the current autopayment type; nothing is posted while no autopayments
     * are loaded.
     */
    private fun updateAutoPayment() {
        shareDataRepository.getSharedData().availableAutoPayments?.let { aps ->
            currentAutoPayment.value = aps.autoPaymentParams[aps.currentAutoPaymentType]
        }
    }

    /**
     * Only a schedule autopayment whose amount was not edited separately takes the new amount. It
     * is changed on the object read from the map, then reposted through updateAutoPayment.
     */
    private fun updateAutoPaymentScheduleAmount(amount: BigDecimal) {
        currentAutoPayment.value?.let {
            if (it is AutoPaymentParams.Schedule && !it.isAmountChanged) {
                it.amount = amount
                updateAutoPayment()
            }
        }
    }

    // start the refill balance process
    private fun startRefillPaymentProcess(method: PaymentMethodTool) {
        // Sends service params first, then starts payment; the params call uses getSessionId()
        // while payment uses the refill-init session id, which must be non-null or the !! throws
        // inside the chain.
        val singleRefill = serviceParamsUseCase.sendServiceParams(
            sessionIdHeader = shareDataRepository.getSessionId(),
            id = shareDataRepository.getSharedData().servicesParams?.id ?: "",
            amount = currentAmount.value.toString(),
            params = buildParams()
        )
            .flatMap {
                // buildProcess runs only after the params step succeeds.
                paymentProcessUseCase.startPaymentProcess(
                    sessionIdHeader = shareDataRepository.getSharedData().simpleRefillInit?.sessionId!!,
                    paymentProcessDomainModel = buildProcess(method)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgressPay.value = true }
            .doFinally { inProgressPay.value = false }

        untilCleared(
            singleRefill.paySdkSubscribeEx(
                onSuccess = { confirmProcess(paymentProcessInfo = it) },
                onError = {
                    if (it.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                        errorPay.value = it.payError
                    }
                }
            )
        )
    }

    /**
     * A result takes precedence over a confirmation; when both are null nothing happens and the
     * screen stays as it is.
     */
    private fun confirmProcess(paymentProcessInfo: PaymentProcessInfo) {
        when {
            // The Payment process is completed. This is a success result.
            paymentProcessInfo.result != null -> {
                // The result is stored before navigation so the result screen can read it from
                // shared data.
                shareDataRepository.getSharedData().paymentSuccessResult = paymentProcessInfo.result
                MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
            }
            // The Payment process requires additional confirmation by the user
            paymentProcessInfo.confirm != null -> {
                // Only CARD3DS, CARD3DS2 and OTP are handled; other tool types are ignored here.
                paymentProcessInfo.confirm?.tool?.let {
                    when (it.type) {
                        PaymentProcessToolType.CARD3DS, PaymentProcessToolType.CARD3DS2 -> {
                            // The input type is reset before new confirm info is stored, so the
                            // confirm screen starts from a clean state.
                            shareDataRepository.getSharedData().let { sharedData ->
                                sharedData.confirmInputType = null
                                sharedData.paymentProcessConfirmInfo = it.get3DSConfirmInfo()
                            }
                            MTSPaySdkUI.getInstance().navigationRouter.showConfirm3DSFragment()
                        }
                        // The OTP data is stored only when present, but the OTP screen is opened
                        // in either case.
                        PaymentProcessToolType.OTP -> {
                            it.otp?.let { otp ->
                                shareDataRepository.getSharedData().let { sharedData ->
                                    sharedData.confirmInputType = null
                                    sharedData.paymentProcessConfirmInfo = otp
                                }
                            }
                            MTSPaySdkUI.getInstance().navigationRouter.showConfirmOTPFragment()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the refill service has neither bill nor phone. The assignments replace
     * each other, so when both are set the map holds only the phone entry.
     */
    private fun buildParams(): Map<String, String>? {
        var params: Map<String, String>? = null
        shareDataRepository.getInitOptions().refillOptions?.let {
            it.service?.let { service ->
                service.bill?.let {
                    params = mapOf("bill" to it)
                }
                service.phone?.let {
                    params = mapOf("phone" to it)
                }
            }
        }
        return params
    }

    /**
     * Maps the chosen check type to fiscalization data: PHONE passes the phone, EMAIL passes the
     * email, NONE adds no additional process at all.
     */
    private fun buildProcess(method: PaymentMethodTool): PaymentProcessDomainModel {
        val fiscalizationProcess: PaymentFiscalizationProcess?
        when (shareDataRepository.getSharedData().checkData.checkType) {
            CheckType.PHONE -> {
                fiscalizationProcess =
                    PaymentFiscalizationProcess(
                        shareDataRepository.getSharedData().checkData.phone
                    )
            }
            CheckType.EMAIL -> {
                fiscalizationProcess =
                    PaymentFiscalizationProcess(
                        email = shareDataRepository.getSharedData().checkData.email
                    )
            }
            CheckType.NONE -> fiscalizationProcess = null
        }

        val additionalProcess = fiscalizationProcess?.let { PaymentAdditionalProcess(it) }
        return PaymentProcessDomainModel(paymentTool = method, additionalProcess = additionalProcess)
    }

    /**
     * position must be a valid index, since get throws otherwise. A new-card tool switches to the
     * card form (ONLY_INPUT_CARDS when it is the only tool) and leaves the selection flags alone;
     * any other tool moves the isSelected flag from the last selected position to this one.
     */
    override fun setCurrentPaymentTool(position: Int) {
        shareDataRepository.getSharedData().paymentTools.paymentMethods?.paymentTools.let {
            it?.get(position)?.let { tool ->
                if (tool.cardType == PaymentMethodType.NEW_CARD) {
                    if (shareDataRepository.getSharedData().paymentTools.paymentMethods?.paymentTools?.size == 1) {
                        methodsState.value =
                            PayFragmentMethodsStateType.ONLY_INPUT_CARDS
                    } else {
                        methodsState.value = PayFragmentMethodsStateType.INPUT_CARD_VIEW
                    }
                } else {
                    methodsState.value = PayFragmentMethodsStateType.PAYMENT_TOOLS
                    // The stored last position must also be a valid index in the current list.
                    it[shareDataRepository.getSharedData()
                        .paymentTools.lastSelectedPositionPaymentTool].isSelected = false
                    shareDataRepository.getSharedData().paymentTools
                        .lastSelectedPositionPaymentTool = position
                    tool.isSelected = true
                }
                isNeedShowAutoPayment.value =
                    shareDataRepository.getSharedData().scenarioType ==
                            PaymentScenarioType.REFILL &&
                            currentAutoPayment.value?.isAvailable == true &&
                            tool.isAutoPaymentAvailable
                // The tool becomes current only after the flags and states are set, and before
                // autopayment and button updates that read it.
                shareDataRepository.getSharedData().paymentTools.currentPaymentTool = tool

                // Logs a tap even when called from code, for example from setCurrentPaymentMethod.
                analyticsUseCase.onPaymentToolTap()
                updateAutoPayment()
                updatePayAvailable()
            }
        }
    }

    /**
     * Attaches the typed card, marked to be saved, to the current tool and renames the tool with
     * the display name; does nothing to the tool when none is current.
     */
    override fun setNewCardData(
        cardDisplayName: String?,
        cardNumber: String,
        cardDateMonth: String,
        cardDateYear: String,
        cardCvc: String
    ) {
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.let {
            it.card = CardDomainModel(
                cardDisplayName = cardDisplayName,
                number = cardNumber,
                expiryMonth = cardDateMonth,
                expiryYear = cardDateYear,
                cvc = cardCvc,
                isNeedSaveCard = true
            )
        }
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.setPaymentTooleTitle(
            cardDisplayName)
        updatePayAvailable()
    }

    /**
     * Dropping the card makes a new-card tool unpayable until data is entered again.
     */
    override fun clearNewCardData() {
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.let {
            it.card = null
        }
        updatePayAvailable()
    }

    /**
     * Pay is off when a new-card tool has no card, or when the amount is outside limits. With
     * minLimits 1 and amount 0.5, inLimits is true and the button is disabled. When a limit is
     * set, currentAmount must be non-null or the !! in inLimits throws.
     */
    private fun updatePayAvailable() {
        payAvailable.value =
            !(shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.cardType == PaymentMethodType.NEW_CARD &&
                    shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.card == null
                    ) && !inLimits()
    }

    // true when the current amount is outside the allowed limits
    private fun inLimits() =
        (minLimits != null && currentAmount.value!! < minLimits!!) ||
                (maxLimits != null && currentAmount.value!! > maxLimits!!)

    /**
     * Drops typed card data and goes back to the tool at the last selected position; if that tool
     * is a new card, setCurrentPaymentTool switches the state back to the card form.
     */
    override fun buttonAnotherPayClicked() {
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.card = null
        methodsState.value = PayFragmentMethodsStateType.PAYMENT_TOOLS
        setCurrentPaymentTool(shareDataRepository.getSharedData().paymentTools.lastSelectedPositionPaymentTool)
        updatePayAvailable()
    }

    override fun buttonPayClicked() {
        analyticsUseCase.onButtonPayTap()
        startPaymentProcess()
    }

    override fun buttonAutoPaymentSettingsClicked() {
        analyticsUseCase.onButtonAPSettings()
        MTSPaySdkUI.getInstance().navigationRouter.showAutoPaymentFragment()
    }

    override fun buttonAutoPaymentSwitched(isOn: Boolean) {
        // Logs the switch direction, then stores it on the autopayments if they are loaded.
        if (isOn) analyticsUseCase.onAPSwitchOn() else if (!isOn) analyticsUseCase.onAPSwitchOff()
        shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn = isOn
    }

    override fun onCheckClicked() {
        MTSPaySdkUI.getInstance().navigationRouter.showCheckFragment()
    }

    /**
     * Returns false for a preset service so the caller handles back; otherwise the screen handles
     * back itself and reports it consumed.
     */
    override fun onBackPressed(): Boolean {
        return if (shareDataRepository.getSharedData().isPresettedServise) {
            false
        } else {
            onBackButtonPressed()
            true
        }
    }

    /**
     * Clears service state first. A bill takes priority over a phone when choosing which input
     * screen to return to, and both need backToInputFragment; otherwise it returns to the service
     * root.
     */
    private fun onBackButtonPressed() {
        cleanServiceParams()
        if (shareDataRepository.getSharedData().backToInputFragment &&
            shareDataRepository.getInitOptions().refillOptions?.service?.bill.isNullOrEmpty().not()
        ) {
            MTSPaySdkUI.getInstance().navigationRouter.showInputBillFragment()
        } else if (shareDataRepository.getSharedData().backToInputFragment &&
            shareDataRepository.getInitOptions().refillOptions?.service?.phone.isNullOrEmpty().not()
        ) {
            MTSPaySdkUI.getInstance().navigationRouter.showInputPhoneFragment()
        } else {
            MTSPaySdkUI.getInstance().navigationRouter.showServiceRootFragment()
        }
    }

    override fun onChangeServiceClicked() {
        analyticsUseCase.onChangeServiceClicked()
        onBackButtonPressed()
    }

    /**
     * Marks that SBP payment started, a flag read elsewhere through the shared data.
     */
    override fun startPayBySBP() {
        shareDataRepository.getSharedData().startSBPPay = true
    }

    /**
     * Clears the SBP start flag after an SBP failure.
     */
    override fun errorPayBySBP() {
        shareDataRepository.getSharedData().startSBPPay = false
    }

    /**
     * A fresh PaymentTools empties the cached method list, so the next getPaymentMethods fetches
     * it again. The refill service is replaced by a copy of itself.
     */
    private fun cleanServiceParams() {
        shareDataRepository.getSharedData().let {
            it.isPresettedServise = false
            it.paymentTools = PaymentTools()
            it.availableAutoPayments = null
            shareDataRepository.getInitOptions().refillOptions?.service =
                shareDataRepository.getInitOptions().refillOptions?.service?.copy()
        }
    }

    override fun onClosePressed() {
        analyticsUseCase.onButtonCloseSDKStep2()
    }

    /**
     * The SBP status screen check comes first and skips all other setup. The check-data toast
     * fires once, then the config decides the amount, limits and how the tool is chosen.
     */
    override fun onStart() {
        if (paymentScenarioUseCase.isNeedShowSBPScreen()) {
            showSBPPayStatusScreen()
        } else {
            shareDataRepository.getSharedData().checkData.let {
                if (it.isNeedNotify) {
                    notifyCheckData(it)
                    // Resetting the flag keeps the toast from repeating on the next onStart.
                    it.isNeedNotify = false
                }
            }
            val config = paymentScenarioUseCase.getPayFragmentConfig()
            titleDescription.value = config.title
            when (config) {
                is PayFragmentConfig.Refill -> {
                    setAmount(config.amount)
                    // Without a configured minimum, refill requires at least 1; a missing maximum
                    // means no upper bound.
                    minLimits = config.minLimits ?: BigDecimal.ONE
                    maxLimits = config.maxLimits
                    isAutoPaymentOn.value = config.isAutoPaymentOn
                    // Methods are requested before autopayment is posted, so selection from a
                    // cached list sees the previous currentAutoPayment value.
                    getPaymentMethods()
                    updateAutoPayment()
                }
                is PayFragmentConfig.Session -> {
                    setAmount(config.amount)
                    setCurrentPaymentMethod()
                }
                is PayFragmentConfig.CreateToken -> {
                    setAmount(config.amount)
                    setCurrentPaymentMethod()
                }
                is PayFragmentConfig.SubscriptionCreate -> {
                    // Subscription creation sets no amount, so currentAmount keeps its earlier
                    // value.
                    setCurrentPaymentMethod()
                }
                is PayFragmentConfig.SubscriptionRecovery -> {
                    // Recovery and tool update first adopt the tool flagged as selected, so
                    // selection can find it by index.
                    findSelectedPaymentTool()
                    setCurrentPaymentMethod()
                }
                is PayFragmentConfig.SubscriptionToolUpdate -> {
                    findSelectedPaymentTool()
                    setCurrentPaymentMethod()
                }
            }
            // The config is posted last, after the amount and selection have been set.
            fragmentConfig.value = config
        }
    }

    /**
     * Acts only when no tool is current; takes the first tool flagged isSelected, and leaves the
     * current tool null if none is flagged.
     */
    private fun findSelectedPaymentTool() {
        if (shareDataRepository.getSharedData().paymentTools.currentPaymentTool == null) {
            shareDataRepository.getSharedData().paymentTools.paymentMethods?.paymentTools?.let { tools ->
                tools.find { it.isSelected }?.let { selectedTool ->
                    shareDataRepository.getSharedData().paymentTools.currentPaymentTool =
                        selectedTool
                }
            }
        }
    }

    /**
     * Only the first amount sticks: setAmount(100) then setAmount(200) leaves 100. presettedAmount
     * takes the first non-null currentAmount, which may be a typed value if onAmountChanged ran
     * first.
     */
    override fun setAmount(amount: BigDecimal) {
        if (currentAmount.value == null) {
            currentAmount.value = amount
        }
        if (currentAmount.value != null && isAmountChanged.value != true) {
            isAmountChanged.value = true
            presettedAmount.value = currentAmount.value
        }
    }

    override fun saveSubscriptionDescription(desc: String) {
        shareDataRepository.getSharedData().subscriptionDescription = desc
    }

    private fun showSBPPayStatusScreen() {
        MTSPaySdkUI.getInstance().navigationRouter.showSBPPayStatusFragment()
    }

    /**
     * Posts the tapped preset amount for the UI and logs it; currentAmount changes only if the UI
     * then calls onAmountChanged.
     */
    override fun onPreparedAmountClicked(amount: String) {
        preparedAmount.value = amount
        analyticsUseCase.onPreparedAmountTap(amount)
    }

    /**
     * Only reports the card form change to analytics.
     */
    override fun onInputCardFormChanged(inputFormCardFormType: InputCardFormType) {
        analyticsUseCase.onInputCardFormChanged(inputFormCardFormType)
    }

    /**
     * EMAIL and PHONE show a success toast for where the receipt goes; NONE shows an info toast
     * instead.
     */
    private fun notifyCheckData(checkData: CheckData) {
        toastCheckMessage.value = when (checkData.checkType) {
            CheckType.EMAIL -> {
                PayToastCheckMessage(
                    R.string.pay_sdk_refill_check_message_email,
                    NotificationIcon.SUCCESS
                )
            }
            CheckType.PHONE -> {
                PayToastCheckMessage(
                    R.string.pay_sdk_refill_check_message_sms, NotificationIcon.SUCCESS
                )
            }
            CheckType.NONE -> PayToastCheckMessage(
                R.string.pay_sdk_refill_check_message_without_check, NotificationIcon.INFO
            )
        }
    }

    /**
     * Fatal errors use the same result screen as a completed payment.
     */
    private fun showFatalError() {
        MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
    }
}
