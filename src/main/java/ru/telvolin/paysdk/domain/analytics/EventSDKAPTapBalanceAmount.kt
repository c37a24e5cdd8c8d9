/*
 * Logs a tap on the top-up amount of a threshold autopayment. afterPay picks the after-pay or
 * before-pay content, and the payment context is always the threshold autopayment value.
 */
package ru.telvolin.paysdk.domain.analytics

/** Нажатие на сумму пополнения автоплатежа по порогу. */
internal class EventSDKAPTapBalanceAmount(
    afterPay: Boolean,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_AP_AMOUNT,
    context = if (afterPay) {
        EventContent.CONTENT_AP_AFTER_PAY
    } else {
        EventContent.CONTENT_AP_BEFORE_PAY
    },
    paymentContext = EventContext.CONTEXT_AP_BALANCE,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
