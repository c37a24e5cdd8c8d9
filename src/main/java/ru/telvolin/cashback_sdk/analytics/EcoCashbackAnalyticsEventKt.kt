/*
 * Declares file-private analytics strings; the JvmName annotation fixes the JVM class that holds
 * this file's top-level declarations as EcoCashbackAnalyticsEventKt. Since every entry is private,
 * each is visible only inside this file. camelCase entries such as eventCategory sit alongside
 * snake_case ones such as element_open in one flat list.
 */
@file:JvmName("EcoCashbackAnalyticsEventKt")

package ru.telvolin.cashback_sdk.analytics

private const val ACCESS_TOKEN = "access_token"

private const val EVENT_CATEGORY = "eventCategory"

private const val EVENT_ACTION = "eventAction"

private const val EVENT_LABEL = "eventLabel"

private const val MTS_CARD = "mtsCard"

private const val ACTION_GROUP = "actionGroup"

/**
 * The value is kept as written, with its own transliterated spelling.
 */
private const val NEXT_STORY = "sleduuschaya_stories"

private const val ELEMENT_OPEN = "element_open"

private const val ELEMENT_HIDE = "element_hide"

private const val ELEMENT_TAP = "element_tap"

private const val EVENT_CONTENT = "eventContent"

private const val INNER_TOKEN = "inner_token"

private const val EVENT_VALUE = "eventValue"

private const val ACCESS_TO_CONTACTS = "access_to_contacts"

private const val ECO = "eco"

/**
 * Unlike ECO, this ends with a hyphen, so text appended to it follows the hyphen directly.
 */
private const val ECO_PART = "eco-"

private const val BADGE_CASHBACK = "badge_cashback"

private const val CONFIRMED = "confirmed"

private const val TOUCH_POINT = "touchPoint"

private const val SWIPE = "swipe"

private const val EVENT_CONTEXT = "eventContext"

private const val BUTTON_LOCATION = "buttonLocation"

private const val SCREEN = "screen"

private const val POPUP = "popup"

private const val BUTTON_TAP = "button_tap"

private const val OPEN_INNER_BROWSER = "open_inner_browser"

private const val OPEN_OUTER_BROWSER = "open_outer_browser"

private const val WEB_VIEW = "web_view"

/**
 * PRODUCT_NAME and PRODUCT_ID begin with a capital letter, unlike the camelCase entries; the exact
 * case is part of each string.
 */
private const val PRODUCT_NAME = "ProductName"

private const val INTERACTIONS = "interactions"

/**
 * Differs from INTERACTIONS only by the non_ prefix.
 */
private const val NON_INTERACTIONS = "non_interactions"

private const val REJECTED = "rejected"

private const val PRODUCT_ID = "ProductID"

private const val SDK_EVENT_NAME = "vntSdkCash"

private const val SDK = "sdk"

private const val FAILED = "failed"

private const val SDK_CASHBACK = "sdk_cashback"
