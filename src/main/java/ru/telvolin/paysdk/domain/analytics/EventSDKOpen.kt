/*
 * Fixed event sent with actionGroup non_interactions and no caller input. Its event name is
 * pay_sdk-show-pay_widget-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

class EventSDKOpen : MTSPayCommonEvent(
    eventAction = "widget_show",
    eventActionShort = "show",
    eventLabel = "pay_widget",
    buttonLocation = "step1",
    actionGroup = "non_interactions",
    touchPoint = "sdk"
)
