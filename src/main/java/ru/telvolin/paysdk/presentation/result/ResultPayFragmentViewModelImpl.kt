/*
 * Drives the payment result screen. onStart loads the screen config and result message from the
 * use cases, reports an analytics event matched to the result, and publishes both. Button and
 * close callbacks log analytics first. Each then does one of three things: it emits a flag for a
 * new or repeat payment, opens auto-payment settings through the SDK navigation router, or emits a
 * CLOSE action carrying a result message. resultConfig is shared state, because the copy-error
 * button reads whatever onStart last stored.
 */
package ru.telvolin.paysdk.presentation.result

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.ResultScreenConfigUseCase
import ru.telvolin.paysdk.presentation.model.MTSPayActionType
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.result.model.AutoPayError
import ru.telvolin.paysdk.presentation.result.model.AutoPaySuccess
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultScreenAction
import ru.telvolin.paysdk.presentation.result.model.ResultScreenActionType
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class ResultPayFragmentViewModelImpl(
    private val resultPaymentUseCase: ResultScreenConfigUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase
): PaySdkBaseViewModel(), ResultPayFragmentViewModel {

    override val resultConfig: SingleLiveEvent<ResultScreenConfig> = SingleLiveEvent()
    override val resultPay: SingleLiveEvent<MTSPayResultMessage> = SingleLiveEvent()
    override val resultButtonAction: SingleLiveEvent<ResultScreenAction> = SingleLiveEvent()
    override val newPayAction: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val repeatPayAction: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val copyError: SingleLiveEvent<List<DescriptionVHData>> = SingleLiveEvent()

    override fun onStart() {
        resultConfig.value = resultPaymentUseCase.getResultScreenConfig()
        // Analytics branch on the concrete config type; CriticalError sends no event.
        resultConfig.value?.run {
            when (this) {
                is AutoPayError -> analyticsUseCase.onAPError()
                is AutoPaySuccess -> analyticsUseCase.onAPSuccess()
                is CriticalError -> Unit
                is PayError -> analyticsUseCase.onPayError()
                is PaySuccess -> {
                    // Может придти оба статуса, проверяем на оба.
                    autoPaymentData?.apply {
                        if (autoPaymentStatusType == AutoPaymentStatusType.REGISTER_SUCCESS) {
                            analyticsUseCase.onAPSuccess()
                        }
                    }

                    // The payment status is checked independently of the auto-payment check above,
                    // so one PaySuccess can log both an auto-payment success and a payment event.
                    // Statuses other than IN_PROGRESS and EXECUTED log nothing.
                    when (paymentStatusType) {
                        PaymentConfirmStatusType.IN_PROGRESS -> analyticsUseCase.onPayInProgress()
                        PaymentConfirmStatusType.EXECUTED -> analyticsUseCase.onPaySuccess()
                        else -> {}
                    }
                }
            }
        }
        // The result message is fetched with no action type, the same call onCloseClicked makes.
        resultPay.value = resultMessageUseCase.getResultMessage()
    }

    override fun onAPParamsResultClicked() {
        analyticsUseCase.onTapParamsAPResult()
    }

    override fun actionButtonClicked(buttonType: ButtonType) {
        // Every button tap is logged before the per-type handling, including types that fall to
        // the empty else branch.
        analyticsUseCase.onTapResultButton(buttonType)
        when (buttonType) {
            ButtonType.NEW_PAY -> newPayAction.value = true
            ButtonType.REPEAT -> repeatPayAction.value = true
            // Navigates directly through the router rather than emitting an event for the
            // fragment.
            ButtonType.AUTO_PAY_SETTINGS -> {
                analyticsUseCase.onButtonAPResultSettings()
                MTSPaySdkUI.instance.navigationRouter.showAutoPaymentFragment()
            }
            // The open-settings and support buttons differ only in the action type passed to the
            // result message; both emit a CLOSE action.
            ButtonType.AUTO_PAY_OPEN_ACTION -> {
                analyticsUseCase.onTapOpenAPResult()
                resultButtonAction.value = ResultScreenAction(
                    ResultScreenActionType.CLOSE,
                    resultMessageUseCase.getResultMessage(MTSPayActionType.SHOULD_OPEN_AUTO_PAYMENT_SETTINGS)
                )
            }
            ButtonType.CALL_SUPPORT -> {
                resultButtonAction.value = ResultScreenAction(
                    ResultScreenActionType.CLOSE,
                    resultMessageUseCase.getResultMessage(MTSPayActionType.SHOULD_OPEN_SUPPORT)
                )
            }
            ButtonType.COPY_ERROR -> {
                resultConfig.value?.apply {
                    // Only PayError carries errorVHData. For any other config, or before onStart
                    // has run, copyError is not set.
                    if (this is PayError) {
                        copyError.value = this.errorVHData
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCloseClicked() {
        // Closing sends the generic result message, the same one onStart publishes.
        analyticsUseCase.onButtonCloseSDKStep3()
        resultButtonAction.value = ResultScreenAction(
            ResultScreenActionType.CLOSE,
            resultMessageUseCase.getResultMessage()
        )
    }
}
