/*
 * Fixed step3 save tap with content ne_otpravlyat. Its name is
 * pay_sdk-tap-sohranit-ne_otpravlyat-dostavka_cheka-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapCheckSaveNo : MTSPayCommonEvent(
    eventAction = "button_tap",
    eventActionShort = "tap",
    eventLabel = "sohranit",
    eventContent = "ne_otpravlyat",
    eventContext = "dostavka_cheka",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
