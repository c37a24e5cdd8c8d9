/*
 * Fixed step3 cancel tap in the dostavka_cheka context. Its name is
 * pay_sdk-tap-otmenit-otpravit_na_email-dostavka_cheka-mts_pay, and the content alone separates it
 * from the other cancel events.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapCheckCancelEmail : MTSPayCommonEvent(
    eventAction = "button_tap",
    eventActionShort = "tap",
    eventLabel = "otmenit",
    eventContent = "otpravit_na_email",
    eventContext = "dostavka_cheka",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
