/*
 * Step2 tap with the fixed label izmenit. The service name, after cyr2Lat, is stored as content
 * rather than as the label.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapChangeService(serviceNameLabel: String) : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = "izmenit",
    eventContent = serviceNameLabel.cyr2Lat(),
    buttonLocation = "step2",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
