/*
 * Logs a set-up-autopayment tap with the same label as EventSDKAPResultSettings, but without that
 * event's autopayment context.
 */
package ru.telvolin.paysdk.domain.analytics

internal class EventSDKAPTapResultCreate : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_AP_RESULT_SETTINGS,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
