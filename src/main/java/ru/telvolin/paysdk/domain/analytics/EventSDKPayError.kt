/*
 * Step2 error event whose context and content both come from the caller through cyr2Lat. The name
 * reads pay_sdk-show-error-<content>-<context>-mts_pay, with content placed first.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKPayError(errorContext: String, serviceNameContent: String) : MTSPayCommonEvent(
    eventAction = "error_show",
    eventActionShort = "show",
    eventLabel = "error",
    eventContext = errorContext.cyr2Lat(),
    eventContent = serviceNameContent.cyr2Lat(),
    buttonLocation = "step2",
    actionGroup = "non_interactions",
    touchPoint = "sdk"
)
