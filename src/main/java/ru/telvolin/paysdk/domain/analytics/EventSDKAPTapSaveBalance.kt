/*
 * Logs saving threshold autopayment settings as a button tap. The save label is shared with the
 * schedule save event, so the threshold payment context tells them apart, and afterPay picks the
 * content.
 */
package ru.telvolin.paysdk.domain.analytics

/** Сохранение автоплатежа по порогу. */
internal class EventSDKAPTapSaveBalance(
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
    paymentContext = EventContext.CONTEXT_AP_BALANCE,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
