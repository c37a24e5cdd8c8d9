/*
 * Logs the payment-in-progress screen being shown as a non_interactions step3 event. Like
 * EventSDKErrorPay, it passes the service name and payment tool through cyr2Lat into context and
 * payment context.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

internal class EventSDKInProgress(
    paymentToolContext: String,
    serviceNameContent: String,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_WIDGET_SHOW_SHORT,
    eventName = EventActions.ACTION_WIDGET_SHOW_SHORT,
    label = EventLabels.LABEL_IN_PROGRESS,
    context = serviceNameContent.cyr2Lat(),
    paymentContext = paymentToolContext.cyr2Lat(),
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    additionalParamValue = ButtonLocation.LOCATION_STEP_3,
    category = "non_interactions",
)
