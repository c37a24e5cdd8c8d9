/*
 * Fixed analytics event for a completed e-mail form at step3; buildEvent turns it into
 * pay_sdk-add-email-dostavka_cheka-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKInputEmailFormCheckCompleted : MTSPayCommonEvent(
    eventAction = "form_add",
    eventActionShort = "add",
    eventLabel = "email",
    eventContext = "dostavka_cheka",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
