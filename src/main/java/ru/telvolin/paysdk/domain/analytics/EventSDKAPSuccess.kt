/*
 * Logs a configured autopayment as a confirmed interactions event, passing neither context nor
 * payment context.
 */
package ru.telvolin.paysdk.domain.analytics

internal class EventSDKAPSuccess : MTSPayCommonEvent(
    action = EventActions.ACTION_CONFIRMED,
    eventName = EventActions.ACTION_CONFIRMED,
    label = EventLabels.LABEL_AP_SUCCESS,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
