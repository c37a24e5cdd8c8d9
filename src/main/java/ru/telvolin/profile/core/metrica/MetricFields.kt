/*
 * Holds the Bundle keys for event parameters. These keys are copied unchanged into the analytics
 * map, so changing a value changes the key the analytics side receives.
 */
package ru.telvolin.profile.core.metrica

object MetricFields {
    /**
     * Same string as the private EVENT_CATEGORY_KEY in WidgetAnalyticsEvent, which is the constant
     * toMetricEvent actually writes with.
     */
    const val EVENT_CATEGORY = "eventCategory"
    const val EVENT_LABEL = "eventLabel"
    const val PRODUCT_UID = "productUID"

    const val USER_ID_KEY = "userId"
    const val PRODUCT_NAME_KEY = "productName"
    const val PROFILE_STATUS = "profileStatus"
    const val PROFILE_TYPE = "profileType"
    const val TIMESTAMP = "timeStamp"
    const val HIT_ID = "hitId"
    const val SESSION_ID = "sessionID"
    const val SCREEN_NAME = "screenName"
    const val ACCOUNT_TYPE = "accountType"
    const val M_CLIENT_ID = "mclientID"
    const val APP_THEME = "appTheme"
    const val EVENT_ACTION = "eventAction"
    const val INTERACTION_TYPE = "interactionType"
    const val EVENT_CONTEXT = "eventContext"
    const val EVENT_CONTENT = "eventContent"
    const val USER_AUTH = "userAuth"
    const val ECO = "eco"
    const val ACTION_GROUP = "actionGroup"
    const val TOUCH_POINT = "touchPoint"
    const val DEVICE_ID = "deviceID"
}
