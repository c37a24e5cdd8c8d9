package ru.telvolin.paysdk.domain.analytics

/** Переход в параметры АП. */
internal class EventSDKAPSettings : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_AP_SETTINGS,
    context = EventContent.CONTENT_AP,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
