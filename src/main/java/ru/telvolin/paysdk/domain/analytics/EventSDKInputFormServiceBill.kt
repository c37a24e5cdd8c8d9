/*
 * Fixed step1 form event with no content or context, so buildEvent yields
 * pay_sdk-add-schet-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKInputFormServiceBill : MTSPayCommonEvent(
    eventAction = "form_add",
    eventActionShort = "add",
    eventLabel = "schet",
    buttonLocation = "step1",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
