/*
 * Holds the Bundle keys that event bundles use. The base toBundle fills name, category, timestamp,
 * touchPoint, screenName and eco. Subclasses add content, label, action, actionGroup and gtm_desc,
 * and collectKionExtras adds the three ums_push keys.
 */
package ru.telvolin.push.metrica

internal object EventKey {
    const val KEY_EVENT_NAME = "eventName"
    const val KEY_EVENT_CATEGORY = "eventCategory"
    const val KEY_EVENT_ACTION = "eventAction"
    const val KEY_EVENT_LABEL = "eventLabel"
    const val KEY_EVENT_CONTENT = "eventContent"
    const val KEY_ACTION_GROUP = "actionGroup"
    const val KEY_GTM_DESC = "gtm_desc"
    const val KEY_TIME_STAMP = "timeStamp"
    const val KEY_TOUCH_POINT = "touchPoint"
    const val KEY_SCREEN_NAME = "screenName"
    const val KEY_ECO = "eco"
    const val KEY_UMS_PUSH_TITLE = "ums_push_title"
    const val KEY_UMS_PUSH_BODY = "ums_push_body"
    const val KEY_UMS_PUSH_URL = "ums_push_url"
}
