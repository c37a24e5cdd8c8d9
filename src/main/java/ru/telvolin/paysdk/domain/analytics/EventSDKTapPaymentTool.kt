/*
 * Step2 tap on a payment tool. The tool name becomes the label and the service name the content,
 * both after cyr2Lat, and no context is set.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapPaymentTool(paymentToolLabel: String, serviceNameContent: String) :
    MTSPayCommonEvent(
        eventAction = "element_tap",
        eventActionShort = "tap",
        eventLabel = paymentToolLabel.cyr2Lat(),
        eventContent = serviceNameContent.cyr2Lat(),
        buttonLocation = "step2",
        actionGroup = "interactions",
        touchPoint = "sdk"
    )
