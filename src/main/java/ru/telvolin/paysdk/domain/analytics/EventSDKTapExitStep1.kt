/*
 * Step1 close tap. Its event name is pay_sdk-tap-zakryt-vvod_rekvizitov_popolneniya-mts_pay, and
 * its buttonLocation is step1.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapExitStep1 : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = "zakryt",
    eventContent = "vvod_rekvizitov_popolneniya",
    buttonLocation = "step1",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
