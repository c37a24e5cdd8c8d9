/*
 * Logs a back tap on an autopayment screen as an interactions element tap, with the after-pay or
 * before-pay autopayment content chosen by afterPay.
 */
package ru.telvolin.paysdk.domain.analytics

/** Нажатие «Назад» на экране автоплатежа. */
internal class EventSDKAPBack(
    afterPay: Boolean,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_BACK,
    context = if (afterPay) {
        EventContent.CONTENT_AP_AFTER_PAY
    } else {
        EventContent.CONTENT_AP_BEFORE_PAY
    },
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
