/*
 * Step2 tap on a preset amount with the fixed label summa. The amount goes into eventValue as
 * given, so it reaches the bundle but never the event name. The tool and service strings pass
 * through cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapPreparedAmount(
    amount: String,
    paymentToolContext: String,
    serviceNameContent: String
) : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = "summa",
    eventValue = amount,
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = paymentToolContext.cyr2Lat(),
    buttonLocation = "step2",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
