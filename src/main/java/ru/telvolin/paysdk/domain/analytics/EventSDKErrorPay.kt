/*
 * Logs a failed payment as a rejected step3 interactions event. Both strings pass through cyr2Lat
 * before use: the service name becomes the context and the payment tool becomes the payment
 * context.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

internal class EventSDKErrorPay(
    paymentToolContext: String,
    serviceNameContent: String,
) : MTSPayCommonEvent(
    action = EventActions.ACTION_REJECTED,
    eventName = EventActions.ACTION_REJECTED,
    label = EventLabels.LABEL_OPLATA,
    context = serviceNameContent.cyr2Lat(),
    paymentContext = paymentToolContext.cyr2Lat(),
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    additionalParamValue = ButtonLocation.LOCATION_STEP_3,
    category = "interactions",
)
