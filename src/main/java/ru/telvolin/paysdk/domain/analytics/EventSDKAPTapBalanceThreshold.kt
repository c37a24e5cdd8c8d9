/*
 * Logs a tap on the threshold amount field of a threshold autopayment, using the threshold payment
 * context and the after-pay or before-pay content picked by afterPay.
 */
package ru.telvolin.paysdk.domain.analytics

/** Нажатие на пороговую сумму в автоплатеже по порогу. */
internal class EventSDKAPTapBalanceThreshold(
    afterPay: Boolean,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_AP_BALANCE_THRESHOLD,
    context = if (afterPay) {
        EventContent.CONTENT_AP_AFTER_PAY
    } else {
        EventContent.CONTENT_AP_BEFORE_PAY
    },
    paymentContext = EventContext.CONTEXT_AP_BALANCE,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
