/*
 * Logs saving monthly autopayment settings as a button tap. It shares the save label with the
 * threshold save event and is told apart by the schedule payment context, with afterPay picking
 * the content.
 */
package ru.telvolin.paysdk.domain.analytics

/** Сохранение ежемесячного автоплатежа. */
internal class EventSDKAPTapSaveSchedule(
    afterPay: Boolean,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_BUTTON_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_AP_SAVE,
    context = if (afterPay) {
        EventContent.CONTENT_AP_AFTER_PAY
    } else {
        EventContent.CONTENT_AP_BEFORE_PAY
    },
    paymentContext = EventContext.CONTEXT_AP_SCHEDULE,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
