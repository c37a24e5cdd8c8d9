/*
 * Logs cancelling threshold autopayment settings as a button tap, not an element tap. The cancel
 * label is shared with the schedule cancel event and told apart by the threshold payment context.
 */
package ru.telvolin.paysdk.domain.analytics

/** Отмена настройки автоплатежа по порогу. */
internal class EventSDKAPTapCancelBalance(
    afterPay: Boolean,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_BUTTON_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_AP_CANCEL,
    context = if (afterPay) {
        EventContent.CONTENT_AP_AFTER_PAY
    } else {
        EventContent.CONTENT_AP_BEFORE_PAY
    },
    paymentContext = EventContext.CONTEXT_AP_BALANCE,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
