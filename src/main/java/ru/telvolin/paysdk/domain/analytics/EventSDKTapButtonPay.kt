/*
 * Step2 tap on the pay button with the fixed label oplatit. The payment tool goes into the context
 * and the service name into the content, both through cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapButtonPay(paymentToolContext: String, serviceNameContent: String) :
    MTSPayCommonEvent(
        eventAction = "button_tap",
        eventActionShort = "tap",
        eventLabel = "oplatit",
        eventContext = paymentToolContext.cyr2Lat(),
        eventContent = serviceNameContent.cyr2Lat(),
        buttonLocation = "step2",
        actionGroup = "interactions",
        touchPoint = "sdk"
    )
