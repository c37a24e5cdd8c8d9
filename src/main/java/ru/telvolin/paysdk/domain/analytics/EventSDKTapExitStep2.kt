/*
 * Step2 close tap. Its name is pay_sdk-tap-zakryt-vybor_sposoba_oplaty-mts_pay, since the context
 * stays null.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapExitStep2 : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = "zakryt",
    eventContent = "vybor_sposoba_oplaty",
    buttonLocation = "step2",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
