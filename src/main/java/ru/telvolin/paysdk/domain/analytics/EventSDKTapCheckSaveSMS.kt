/*
 * Step3 save tap with content otpravit_sms. It uses button_tap as the action, while the SMS
 * channel event uses element_tap.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapCheckSaveSMS : MTSPayCommonEvent(
    eventAction = "button_tap",
    eventActionShort = "tap",
    eventLabel = "sohranit",
    eventContent = "otpravit_sms",
    eventContext = "dostavka_cheka",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
