/*
 * Step3 element tap with the label otpravit_sms. Its name is
 * pay_sdk-tap-otpravit_sms-dostavka_cheka-mts_pay, since no content is set.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapCheckSMSChannel : MTSPayCommonEvent(
    eventAction = "element_tap",
    eventActionShort = "tap",
    eventLabel = "otpravit_sms",
    eventContext = "dostavka_cheka",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
