/*
 * Fixed step1 form event with the telefon label. Content and context are null, so buildEvent
 * yields pay_sdk-add-telefon-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKInputFormServicePhone : MTSPayCommonEvent(
    eventAction = "form_add",
    eventActionShort = "add",
    eventLabel = "telefon",
    buttonLocation = "step1",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
