/*
 * Logs a tap that opens threshold autopayment settings as an interactions element tap, with the
 * after-pay or before-pay content picked by afterPay.
 */
package ru.telvolin.paysdk.domain.analytics

/** Переход в настройку автоплатежа по порогу. */
internal class EventSDKAPTapBalance(
    afterPay: Boolean,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_BALANCE,
    context = if (afterPay) {
        EventContent.CONTENT_AP_AFTER_PAY
    } else {
        EventContent.CONTENT_AP_BEFORE_PAY
    },
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
