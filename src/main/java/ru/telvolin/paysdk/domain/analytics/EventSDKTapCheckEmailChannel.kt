/*
 * Step3 element tap. The otpravit_na_email label and the fixed context give
 * pay_sdk-tap-otpravit_na_email-dostavka_cheka-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapCheckEmailChannel : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = "otpravit_na_email",
    eventContext = "dostavka_cheka",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
