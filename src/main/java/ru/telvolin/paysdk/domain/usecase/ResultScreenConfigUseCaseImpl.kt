/*
 * Builds the configuration for the payment result screen entirely from state read out of a
 * ShareDataRepository at call time. getResultScreenConfig picks one outcome in priority order:
 * critical error, auto-payment result, payment success, or payment error. It then hands off to a
 * builder that fills in the service name, details, amount, payment tool and buttons. Error screens
 * get rows for error code, session id and error time. Success and auto-payment screens may carry
 * an auto-payment summary built from the parameters of the currently selected auto-payment type.
 */
package ru.telvolin.paysdk.domain.usecase

import java.text.SimpleDateFormat
import java.util.Date

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.autopayment.model.ServiceType
import ru.telvolin.paysdk.presentation.model.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentType
import ru.telvolin.paysdk.presentation.model.internal.AvailableAutoPayments
import ru.telvolin.paysdk.presentation.result.model.AutoPayError
import ru.telvolin.paysdk.presentation.result.model.AutoPaySuccess
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.extPdkGetFormattedDate

internal class ResultScreenConfigUseCaseImpl(
    val shareDataRepository: ShareDataRepository
) : ResultScreenConfigUseCase {

    override fun getResultScreenConfig(): ResultScreenConfig {
        // Branch order matters. A fatal error wins only when no payment tool is selected; a fatal
        // error with a tool present falls through to the auto-payment, success or ordinary error
        // screens.
        val openAction: ResultScreenConfig = when {
            // base error
            ((shareDataRepository.error?.errorIsFatal == true) && shareDataRepository.sharedData.paymentTools.currentPaymentTool == null) -> configFatalErrorScreen()

            // AutoPayment
            (shareDataRepository.sharedData.resultFromAutoPayment) -> configAPScreen()

            // Pay Success
            (shareDataRepository.sharedData.paymentSuccessResult != null) -> {
                // The non-null assertion relies on the branch condition having just seen
                // paymentSuccessResult as non-null.
                val paySuccessNextAction =
                    configPaySuccessScreen(shareDataRepository.sharedData.paymentSuccessResult!!)
                paySuccessNextAction ?: configPayErrorScreen()
            }

            // Pay Error
            else -> configPayErrorScreen()
        }
        return openAction
    }

    private fun configPaySuccessScreen(paymentSuccessResult: PaymentSuccessResult): ResultScreenConfig {
        // Verification only applies to token creation; every other scenario passes null so
        // PaySuccess gets no verification flag.
        val isVerifyPayment = when (shareDataRepository.sharedData.scenarioType) {
            PaymentScenarioType.PAYMENT_TOKEN_CREATE -> {
                shareDataRepository.sharedData.paymentInfo?.isVerifyPayment
            }
            else -> null
        }

        // The list is filled in place by configPaySuccessButtons. When scenarioType is null that
        // call is skipped and the success screen has no buttons.
        val paySuccessButtonsList = mutableListOf<ButtonType>()
        shareDataRepository.sharedData.scenarioType?.let {
            configPaySuccessButtons(
                paySuccessButtonsList,
                it
            )
        }
        return PaySuccess(
            buttons = paySuccessButtonsList,
            serviceName = getServiceName(),
            payDetails = getPayDetails(),
            amount = shareDataRepository.sharedData.amount,
            paymentToolsName = shareDataRepository.sharedData.paymentTools.currentPaymentTool?.paymentToolTitle,
            subscriptionDescription = shareDataRepository.sharedData.subscriptionDescription,
            isVerifyPayment = isVerifyPayment,
            scenarioType = shareDataRepository.sharedData.scenarioType,
            autoPaymentData = configAutoPaymentData(),
            paymentStatusType = paymentSuccessResult.status
        )
    }

    private fun configPayErrorScreen(): ResultScreenConfig {
        val verticalHorizontalDataList = getErrorVHData()
        return PayError(
            buttons = configErrorButtons(verticalHorizontalDataList.isNotEmpty()),
            serviceName = getServiceName(),
            payDetails = getPayDetails(),
            amount = shareDataRepository.sharedData.amount,
            paymentToolsName = shareDataRepository.sharedData.paymentTools.currentPaymentTool?.paymentToolTitle,
            error = shareDataRepository.error,
            errorVHData = verticalHorizontalDataList
        )
    }

    /**
     * REFILL takes the name from servicesParams, and the merchant scenarios take merchantName. Any
     * other scenario, including a null scenarioType, yields an empty string rather than null.
     */
    private fun getServiceName(): String? {
        return when (shareDataRepository.sharedData.scenarioType) {
            PaymentScenarioType.REFILL -> shareDataRepository.sharedData.servicesParams?.name

            PaymentScenarioType.PAYMENT,
            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
            PaymentScenarioType.SUBSCRIPTION_RECOVERY,
            PaymentScenarioType.PAYMENT_TOKEN_CREATE -> shareDataRepository.sharedData.paymentInfo?.merchantName

            else -> ""
        }
    }

    /**
     * Mirrors getServiceName: REFILL reads payDetails, the merchant scenarios read
     * paymentInfo.serviceName, and anything else gives an empty string.
     */
    private fun getPayDetails(): String? {
        return when (shareDataRepository.sharedData.scenarioType) {
            PaymentScenarioType.REFILL -> shareDataRepository.sharedData.payDetails

            PaymentScenarioType.PAYMENT,
            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
            PaymentScenarioType.SUBSCRIPTION_RECOVERY,
            PaymentScenarioType.PAYMENT_TOKEN_CREATE -> shareDataRepository.sharedData.paymentInfo?.serviceName

            else -> ""
        }
    }

    /**
     * Produces exactly three rows when an error is stored and an empty list otherwise.
     * configPayErrorScreen uses that emptiness to decide whether to offer the copy-error button.
     * The errorCode argument carries each row's displayed value, not only error codes.
     */
    private fun getErrorVHData(): List<DescriptionVHData> {
        val errorData = mutableListOf<DescriptionVHData>()
        shareDataRepository.error?.let {
            errorData.add(
                DescriptionVHData(
                    R.string.pay_sdk_mts_pay_description_vh_error_code,
                    errorCode = it.errorCode
                )
            )
            errorData.add(
                DescriptionVHData(
                    R.string.pay_sdk_mts_pay_description_vh_error_session_id,
                    errorCode = shareDataRepository.sessionId
                )
            )
            // timeError is treated as epoch milliseconds and rendered as hours:minutes,
            // day.month.two-digit year, using the default locale and time zone of
            // SimpleDateFormat.
            errorData.add(
                DescriptionVHData(
                    R.string.pay_sdk_mts_pay_description_vh_error_session_date,
                    errorCode = SimpleDateFormat("HH:mm, dd.MM.yy").format(Date(it.timeError))
                )
            )
        }

        return errorData
    }

    /**
     * Only REGISTER_SUCCESS counts as success. Any other status, or no availableAutoPayments at
     * all, leads to AutoPayError with a retry button.
     */
    private fun configAPScreen(): ResultScreenConfig {
        return when (shareDataRepository.sharedData.availableAutoPayments?.autoPaymentStatus) {
            AutoPaymentStatusType.REGISTER_SUCCESS -> AutoPaySuccess(
                buttons = configAPSuccessButtons(),
                autoPaymentData = configAutoPaymentData()
            )

            else -> AutoPayError(
                buttons = configAPErrorButtons()
            )
        }
    }

    /**
     * The critical screen never shows the copy-error button, and unlike PayError it carries no
     * service, amount or tool details.
     */
    private fun configFatalErrorScreen(): ResultScreenConfig {
        return CriticalError(
            buttons = configErrorButtons(false),
            error = shareDataRepository.error
        )
    }

    /**
     * REPEAT is always present, COPY_ERROR and CALL_SUPPORT are optional. Sorting by ordinal makes
     * the final order follow the ButtonType declaration order rather than insertion order.
     */
    private fun configErrorButtons(showCopyButton: Boolean): List<ButtonType> {
        val buttonsList = mutableListOf<ButtonType>()
        buttonsList.add(ButtonType.REPEAT)

        if (showCopyButton) buttonsList.add(ButtonType.COPY_ERROR)
        if (shareDataRepository.initOptions.isSupportAvailable) buttonsList.add(ButtonType.CALL_SUPPORT)

        if (buttonsList.size > 1) buttonsList.sortBy { it.ordinal }

        return buttonsList
    }

    /**
     * Rows come out in a fixed order: auto-payment type, then the type-specific options, then
     * service type with payDetails, then service name, then payment tool name.
     */
    private fun getAutoPaymentData(
        autoParams: AvailableAutoPayments,
        serviceType: ServiceType,
        payDetails: String?,
        serviceName: String?,
        paymentToolsName: String?,
    ): List<DescriptionVHData> {
        val autoParamsData = mutableListOf<DescriptionVHData>()

        // TYPE
        autoParamsData.add(
            DescriptionVHData(
                R.string.pay_sdk_mts_pay_auto_pay_type,
                when (autoParams.currentAutoPaymentType) {
                    AutoPaymentType.BALANCE -> R.string.pay_sdk_auto_payment_balance_name
                    AutoPaymentType.SCHEDULE -> R.string.pay_sdk_auto_payment_schedule_name
                }
            )
        )

        // OPTIONS
        when (autoParams.currentAutoPaymentType) {
            // Expects autoPaymentParams to hold an entry of the matching subtype for the current
            // type. A missing or mismatched entry makes the cast throw.
            AutoPaymentType.BALANCE -> setBalanceAutoPaymentData(
                autoParams
                    .autoPaymentParams[autoParams.currentAutoPaymentType] as AutoPaymentParams.Balance,
                autoParamsData
            )

            AutoPaymentType.SCHEDULE -> setScheduleAutoPaymentData(
                autoParams
                    .autoPaymentParams[autoParams.currentAutoPaymentType] as AutoPaymentParams.Schedule,
                autoParamsData
            )

            else -> {}
        }

        // SERVICE TYPE
        autoParamsData.add(
            DescriptionVHData(
                when (serviceType) {
                    // The label says whether the refilled service is a bill or a phone, and
                    // payDetails supplies the value shown next to it.
                    ServiceType.BILL -> R.string.pay_sdk_mts_pay_auto_pay_service_bill
                    ServiceType.PHONE -> R.string.pay_sdk_mts_pay_auto_pay_service_phone
                    ServiceType.UNKNOWN -> R.string.pay_sdk_mts_pay_auto_pay_service_unknown
                }, errorCode = payDetails
            )
        )

        // SERVICE NAME
        autoParamsData.add(DescriptionVHData(R.string.pay_sdk_mts_pay_auto_pay_service, errorCode = serviceName))

        // PAYMENT TOOL NAME
        autoParamsData.add(
            DescriptionVHData(
                R.string.pay_sdk_mts_pay_auto_pay_payment_tools_name,
                errorCode = paymentToolsName
            )
        )

        return autoParamsData
    }

    /**
     * A schedule adds two rows: the next payment date formatted by extPdkGetFormattedDate, and the
     * amount followed by a ruble sign.
     */
    private fun setScheduleAutoPaymentData(
        autoParams: AutoPaymentParams.Schedule,
        autoParamsData: MutableList<DescriptionVHData>,
    ) {
        autoParamsData.add(
            DescriptionVHData(
                R.string.pay_sdk_mts_pay_auto_pay_first_date,
                errorCode = autoParams.nextPaymentDate.extPdkGetFormattedDate()
            )
        )
        autoParamsData.add(
            DescriptionVHData(
                R.string.pay_sdk_mts_pay_auto_pay_amount,
                errorCode = "${autoParams.amount.extPaySdkToAmountText()} ₽"
            )
        )
    }

    /**
     * A balance-triggered auto-payment adds three rows in order: the threshold, the top-up amount
     * and the maximum limit. Each is formatted by extPaySdkToAmountText with a ruble sign
     * appended.
     */
    private fun setBalanceAutoPaymentData(
        autoParams: AutoPaymentParams.Balance,
        autoParamsData: MutableList<DescriptionVHData>,
    ) {
        autoParamsData.add(
            DescriptionVHData(
                R.string.pay_sdk_mts_pay_auto_pay_balance_threshold,
                errorCode = "${autoParams.balanceThreshold.extPaySdkToAmountText()} ₽"
            )
        )
        autoParamsData.add(
            DescriptionVHData(
                R.string.pay_sdk_mts_pay_auto_pay_amount,
                errorCode = "${autoParams.amount.extPaySdkToAmountText()} ₽"
            )
        )
        autoParamsData.add(
            DescriptionVHData(
                R.string.pay_sdk_mts_pay_auto_pay_amount_limits,
                errorCode = "${autoParams.amountMaxLimit.extPaySdkToAmountText()} ₽"
            )
        )
    }

    /**
     * Bill is checked before phone, so options holding both give BILL. Null options, or options
     * holding neither, give UNKNOWN.
     */
    private fun getServiceType(options: MTSPayRefillServiceOptions?): ServiceType {
        return when {
            (options?.bill != null) -> ServiceType.BILL
            (options?.phone != null) -> ServiceType.PHONE
            else -> ServiceType.UNKNOWN
        }
    }

    /**
     * Unlike the error buttons, these are not sorted, so the screen shows them in insertion order:
     * CHECK, then the auto-payment button, NEW_PAY, and CALL_SUPPORT. Scenarios other than REFILL
     * get at most the CHECK button.
     */
    private fun configPaySuccessButtons(
        buttonsList: MutableList<ButtonType>,
        scenarioType: PaymentScenarioType,
    ) {
        if (shareDataRepository.sharedData.isCheckOnResultAvailable) {
            buttonsList.add(ButtonType.CHECK)
        }

        when (scenarioType) {
            PaymentScenarioType.REFILL -> {
                // Auto payment button
                shareDataRepository.sharedData.paymentTools.currentPaymentTool
                    ?.takeIf { it.isAutoPaymentAvailable }
                    ?.let {
                        // The auto-payment button appears only if the selected tool allows
                        // auto-payment. An already registered auto-payment gets the open action,
                        // and any other state gets the settings button.
                        when (shareDataRepository.sharedData.availableAutoPayments?.autoPaymentStatus) {
                            AutoPaymentStatusType.REGISTER_SUCCESS -> buttonsList.add(ButtonType.AUTO_PAY_OPEN_ACTION)
                            else -> buttonsList.add(ButtonType.AUTO_PAY_SETTINGS)
                        }
                    }

                buttonsList.add(ButtonType.NEW_PAY)

                // Support is offered only while the payment is still IN_PROGRESS and the init
                // options enable support.
                shareDataRepository.sharedData.paymentSuccessResult?.status?.let {
                    if ((it == PaymentConfirmStatusType.IN_PROGRESS) && shareDataRepository.initOptions.isSupportAvailable) {
                        buttonsList.add(ButtonType.CALL_SUPPORT)
                    }
                }

            }

            else -> {}
        }
    }

    /**
     * An auto-payment success screen offers only the button that opens the auto-payment action.
     */
    private fun configAPSuccessButtons(): List<ButtonType> {
        val buttonsList = mutableListOf<ButtonType>()
        buttonsList.add(ButtonType.AUTO_PAY_OPEN_ACTION)
        return buttonsList
    }

    /**
     * An auto-payment error screen offers only a retry of the auto-payment registration.
     */
    private fun configAPErrorButtons(): List<ButtonType> {
        val buttonsList = mutableListOf<ButtonType>()
        buttonsList.add(ButtonType.REPEAT_AUTO_PAYMENT)
        return buttonsList
    }

    /**
     * Returns null when there are no available auto-payments or when isAutoPaymentOn is false. The
     * service type comes from the refill options in the init options, not from the scenario.
     */
    private fun configAutoPaymentData(): AutoPaymentResult? {
        return shareDataRepository.sharedData.availableAutoPayments?.let {
            if (it.isAutoPaymentOn) {
                AutoPaymentResult(
                    autoPaymentStatusType = it.autoPaymentStatus,
                    autoPaymentData = getAutoPaymentData(
                        it,
                        getServiceType(shareDataRepository.initOptions.refillOptions?.service),
                        shareDataRepository.sharedData.payDetails,
                        shareDataRepository.sharedData.servicesParams?.name,
                        shareDataRepository.sharedData.paymentTools.currentPaymentTool?.paymentToolTitle
                    )
                )
            } else {
                null
            }
        }
    }

}
