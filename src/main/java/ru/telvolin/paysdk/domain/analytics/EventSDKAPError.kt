/*
 * Logs an autopayment settings error as a rejected interactions event, passing neither context nor
 * payment context.
 */
package ru.telvolin.paysdk.domain.analytics

internal class EventSDKAPError : MTSPayCommonEvent(
    action = EventActions.ACTION_REJECTED,
    eventName = EventActions.ACTION_REJECTED,
    label = EventLabels.LABEL_AP_ERROR,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
