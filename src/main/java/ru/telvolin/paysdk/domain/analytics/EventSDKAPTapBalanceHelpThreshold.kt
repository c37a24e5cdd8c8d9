/*
 * Logs a tap on the threshold amount hint. Its info label matches the limit hint event, so only
 * the threshold payment context separates them, and afterPay chooses the content.
 */
package ru.telvolin.paysdk.domain.analytics

/** Нажатие на подсказку о пороговой сумме. */
internal class EventSDKAPTapBalanceHelpThreshold(
    afterPay: Boolean,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_AP_BALANCE_HELP,
    context = if (afterPay) {
        EventContent.CONTENT_AP_AFTER_PAY
    } else {
        EventContent.CONTENT_AP_BEFORE_PAY
    },
    paymentContext = EventContext.CONTEXT_AP_BALANCE_THRESHOLD,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
