/*
 * Step1 tab tap. The caller's tab name, after cyr2Lat, becomes the label and therefore the middle
 * part of the event name.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTabServiceTap(tabNameLabel: String) : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = tabNameLabel.cyr2Lat(),
    buttonLocation = "step1",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
