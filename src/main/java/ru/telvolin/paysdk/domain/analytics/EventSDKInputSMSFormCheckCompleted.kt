/*
 * Fixed step3 form event. It shares the telefon label with the step1 phone event, and only its
 * dostavka_cheka context and step3 location set it apart.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKInputSMSFormCheckCompleted : MTSPayCommonEvent(
    eventAction = "form_add",
    eventActionShort = "add",
    eventLabel = "telefon",
    eventContext = "dostavka_cheka",
    buttonLocation = "step3",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
