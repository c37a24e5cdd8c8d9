/*
 * Step3 cancel tap. Its content ne_otpravlyat is the only field that separates it from the e-mail
 * and SMS cancel events sharing the otmenit label.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKTapCheckCancelNo : MTSPayCommonEvent(
    eventAction = "button_tap",
    eventActionShort = "tap",
    eventLabel = "otmenit",
    eventContent = "ne_otpravlyat",
    eventContext = "dostavka_cheka",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
