/*
 * Logs a tap on the top-up amount of a monthly autopayment. It shares its label with the threshold
 * amount event and differs by the schedule payment context, with afterPay choosing the content.
 */
package ru.telvolin.paysdk.domain.analytics

/** Нажатие на сумму пополнения ежемесячного автоплатежа. */
internal class EventSDKAPTapScheduleAmount(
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
    paymentContext = EventContext.CONTEXT_AP_SCHEDULE,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
