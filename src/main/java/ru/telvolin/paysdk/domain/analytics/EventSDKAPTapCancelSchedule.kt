/*
 * Logs cancelling monthly autopayment settings as a button tap. It shares the cancel label with
 * the threshold cancel event and differs by the schedule payment context, with afterPay choosing
 * the content.
 */
package ru.telvolin.paysdk.domain.analytics

/** Отмена настройки ежемесячного автоплатежа. */
internal class EventSDKAPTapCancelSchedule(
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
    paymentContext = EventContext.CONTEXT_AP_SCHEDULE,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
