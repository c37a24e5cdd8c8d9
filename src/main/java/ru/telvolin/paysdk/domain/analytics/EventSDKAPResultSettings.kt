package ru.telvolin.paysdk.domain.analytics

/** Нажатие «Настроить автоплатёж». */
internal class EventSDKAPResultSettings : MTSPayCommonEvent(
    action = EventActions.ACTION_ELEMENT_TAP,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_AP_RESULT_SETTINGS,
    context = EventContent.CONTENT_AP,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    category = "interactions",
)
