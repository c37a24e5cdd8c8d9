/*
 * Step3 save tap. The content otpravit_na_email is what distinguishes it from the two other
 * sohranit events.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapCheckSaveEmail : MTSPayCommonEvent(
    eventAction = "button_tap",
    eventActionShort = "tap",
    eventLabel = "sohranit",
    eventContent = "otpravit_na_email",
    eventContext = "dostavka_cheka",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
