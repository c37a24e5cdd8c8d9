/*
 * Step3 close tap with the zakryt label. Its name is pay_sdk-tap-zakryt-finalnyi_ekran-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapExitStep3 : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = "zakryt",
    eventContent = "finalnyi_ekran",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
