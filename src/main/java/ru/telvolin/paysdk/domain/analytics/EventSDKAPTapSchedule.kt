/*
 * Logs a tap that opens monthly autopayment settings as an element tap, passing no payment
 * context, with after-pay or before-pay content as afterPay says.
 */
package ru.telvolin.paysdk.domain.analytics

/** Переход в расписание. */
internal class EventSDKAPTapSchedule(
    afterPay: Boolean,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_SCHEDULE,
    context = if (afterPay) {
        EventContent.CONTENT_AP_AFTER_PAY
    } else {
        EventContent.CONTENT_AP_BEFORE_PAY
    },
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
