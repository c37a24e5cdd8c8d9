/*
 * Step2 close tap sharing the zakryt label. Its content vvod_rekvizitov_cheka alone sets it apart
 * from the other step2 close events.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapExitCheckStep2 : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = "zakryt",
    eventContent = "vvod_rekvizitov_cheka",
    buttonLocation = "step2",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
