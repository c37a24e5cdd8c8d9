package ru.telvolin.paysdk.domain.analytics

/** Включение переключателя автоплатежа. */
internal class EventSDKAPSwitchOn : MTSPayCommonEvent(
    action = EventActions.ACTION_SWITCH,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_SWITCH_AP,
    context = EventContent.CONTENT_SWITCH_ON,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    additionalParamValue = ButtonLocation.LOCATION_STEP_2,
    category = "interactions",
)
