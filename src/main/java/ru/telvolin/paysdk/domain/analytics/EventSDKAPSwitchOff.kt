package ru.telvolin.paysdk.domain.analytics

/** Выключение переключателя автоплатежа. */
internal class EventSDKAPSwitchOff : MTSPayCommonEvent(
    action = EventActions.ACTION_SWITCH,
    eventName = EventActions.ACTION_BUTTON_TAP_SHORT,
    label = EventLabels.LABEL_SWITCH_AP,
    context = EventContent.CONTENT_SWITCH_OFF,
    additionalParamKey = EventConstants.TOUCH_POINT_SDK,
    additionalParamValue = ButtonLocation.LOCATION_STEP_2,
    category = "interactions",
)
