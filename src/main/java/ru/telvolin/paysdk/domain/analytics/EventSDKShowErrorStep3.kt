/*
 * Step3 variant of the error event. The error goes through cyr2Lat into the context, and
 * serviceNameContent is kept as passed in.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKShowErrorStep3(error: String, serviceNameContent: String) : MTSPayCommonEvent(
    eventAction = "error_show",
    eventActionShort = "show",
    eventLabel = "error",
    eventContext = error.cyr2Lat(),
    eventContent = serviceNameContent,
    buttonLocation = "step3",
    actionGroup = "non_interactions",
    touchPoint = "sdk"
)
