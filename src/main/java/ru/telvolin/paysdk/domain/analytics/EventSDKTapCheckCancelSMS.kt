/*
 * Fixed step3 cancel tap with content otpravit_sms. buildEvent gives
 * pay_sdk-tap-otmenit-otpravit_sms-dostavka_cheka-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapCheckCancelSMS : MTSPayCommonEvent(
    eventAction = "button_tap",
    eventActionShort = "tap",
    eventLabel = "otmenit",
    eventContent = "otpravit_sms",
    eventContext = "dostavka_cheka",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
