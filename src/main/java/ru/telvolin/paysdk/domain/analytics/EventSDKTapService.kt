/*
 * Step1 service tap. The service name, after cyr2Lat, is the label, so the name reads
 * pay_sdk-tap-<label>-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapService(serviceNameLabel: String) : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = serviceNameLabel.cyr2Lat(),
    buttonLocation = "step1",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
