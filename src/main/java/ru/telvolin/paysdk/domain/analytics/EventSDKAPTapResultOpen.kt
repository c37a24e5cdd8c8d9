/*
 * Logs a tap on the go-to-my-autopayments element as an interactions element tap with the sdk
 * touch point.
 */
package ru.telvolin.paysdk.domain.analytics

internal class EventSDKAPTapResultOpen : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_AP_OPEN_AP,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
