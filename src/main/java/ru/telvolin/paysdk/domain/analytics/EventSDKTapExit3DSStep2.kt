/*
 * Step2 close tap with the zakryt label. With no context set, its name is
 * pay_sdk-tap-zakryt-podtverzhdenie_3ds-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapExit3DSStep2 : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = "zakryt",
    eventContent = "podtverzhdenie_3ds",
    buttonLocation = "step2",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
