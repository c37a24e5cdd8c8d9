/*
 * Logs a tap on the first payment date of a monthly autopayment, with the schedule payment context
 * and the after-pay or before-pay content chosen by afterPay.
 */
package ru.telvolin.paysdk.domain.analytics

/** Нажатие на дату первого платежа. */
internal class EventSDKAPTapScheduleDate(
    afterPay: Boolean,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_SCHEDULE_DATE,
    context = if (afterPay) {
        EventContent.CONTENT_AP_AFTER_PAY
    } else {
        EventContent.CONTENT_AP_BEFORE_PAY
    },
    paymentContext = EventContext.CONTEXT_AP_SCHEDULE,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
