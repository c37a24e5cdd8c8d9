/*
 * Step3 button tap whose label is the caller's button text after cyr2Lat. Content and context stay
 * null, so the name is pay_sdk-tap-<label>-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapResultButton(buttonLabel: String) : MTSPayCommonEvent(
    eventAction = "button_tap",
    eventActionShort = "tap",
    eventLabel = buttonLabel.cyr2Lat(),
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
