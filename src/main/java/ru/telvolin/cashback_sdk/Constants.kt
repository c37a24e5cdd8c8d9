/*
 * Declares the SDK's shared top-level constants: log tags, HTTP header names and values, dotted
 * event names, URI scheme prefixes, cookie pieces, dialog tags, environment base URLs and a few
 * fixed numbers. They are compile-time constants, so each use site gets the literal value inlined.
 */
package ru.telvolin.cashback_sdk

// Logger
const val WOW_TAG = "CB_SDK"

const val SDK_LOG_TAG = "CB_SDK_LOGGER"

const val PATH = "path"

const val USER_AGENT = "User-Agent"

/**
 * Holds the same text as AUTHORIZATION further down, so the two compare equal and either can name
 * the header.
 */
const val AUTHORIZATION_HEADER = "Authorization"

/**
 * Event names from here on use a group.action dotted form, for example counter.update, and are
 * plain case-sensitive strings.
 */
const val COUNTER_UPDATE_EVENT_NAME = "counter.update"

const val SHARE_EVENT_NAME = "share.message"

const val STORAGE_EVENT_NAME_SET = "store.set"

const val STORAGE_EVENT_NAME_GET = "store.get"

const val STORAGE_EVENT_NAME_REMOVE = "store.remove"

const val STORAGE_EVENT_NAME_CLEAR = "store.clear"

const val CONTACTS_OPEN_EVENT_NAME = "contacts.open"


const val BASE_STORY_EVENT_NAME = "baseStory.open"

const val STORY_EVENT_NAME = "story.open"

const val EXIT_FROM_PROGRAM_NAME = "profile.refuse"

const val REFRESH_INNER_TOKEN_EVENT_NAME = "auth.invalid"

const val TNPS_CONFIG = "tnps.config"

const val BALANCE_UPDATE_EVENT_NAME = "balance.update"

const val CONNECTION_HEADER = "Connection"

/**
 * Sent as the Connection header value, this asks under HTTP/1.1 that the connection close after
 * the response.
 */
const val CONNECTION_HEADER_CLOSE = "close"

const val POST_MESSAGE_LOADED_EVENT = "postMessage.loaded"

const val WEB_VIEW_EVENT_NAME = "browser.open"

/**
 * The scheme prefixes here and at TEL_PREFIX and MARKET_PREFIX include the trailing colon, so a
 * prefix test such as startsWith matches only the scheme.
 */
const val INTENT_PREFIX = "intent:"

const val TEL_PREFIX = "tel:"

const val BASE_DIALOG_TAG = "Base_dialog_tag"

const val GMT = "GMT"

const val DEPRECATED_IN_SDK = "Deprecated in SDK"

const val OS = "OS"

const val WEB_VIEW = "WEB_VIEW"

const val MARKET_PREFIX = "market:"

const val WEB_VIEW_SCROLL_EVENT_NAME = "webview.scroll"

const val DOMAIN = "domain"

const val DIMEN = "dimen"

const val STATUS_BAR_HEIGHT = "status_bar_height"

const val NAVIGATION_BAR_HEIGHT = "navigation_bar_height"

const val WEB_VIEW_CLOSE_NAME = "webview.close"

/**
 * The pattern ends with a space, so appending GMT gives text like "Wed, 31 Dec 1970 23:59:59 GMT".
 */
const val DATE_FORMAT = "EE, d MMM yyyy HH:mm:ss "

const val EXPIRES = "expires"

/**
 * Appended after a cookie name it gives "name=; Expires=..." with an empty value and an expiry in
 * the past, which under cookie rules deletes that cookie.
 */
const val EXPIRED_COOKIE_POSTFIX = "=; Expires=Wed, 31 Dec 1970 23:59:59 GMT"

const val UNAUTHORIZED = "UNAUTHORIZED"

// Cookie
const val SECURE = "secure"

const val ON = "on"

const val OFF = "off"

const val FULLSCREEN_BOTTOM_DIALOG_TAG = "Fullscreen_tag"

const val INNER_BROWSER_TAG = "Inner_browser_tag"

const val ROAMING_DIALOG_TAG = "roaming_dialog"

const val INNER_BROWSER = "INNER_BROWSER"

const val EXTERNAL_BROWSER = "EXTERNAL_BROWSER"

const val AUTHORIZATION = "Authorization"

const val TRUE = "TRUE"

const val BUTTON_KIND = "BUTTON"

const val PDF = "PDF"

const val ANDROID = "android"

const val IN_APP = "IN_APP"

const val PREMIUM = "PREMIUM"

/**
 * The environment base URLs here and below carry the scheme and no trailing slash.
 */
const val STAGE_HOST = "https://stage.cashback-app-test.provider.example"

const val BORIS_STAGE = "https://stage-two.cashback-app-test.provider.example"

const val KOLYA_STAGE = "https://stage-three.site-stage.cashback-app-test.provider.example"

const val PROD_STAGE = "https://cashback-app.provider.example"

const val DEV_KEY = "<dev-key>"

const val PROD_KEY = "<prod-key>"

/**
 * The leading dot means a host such as login.provider.example ends with this suffix, while the
 * bare domain without a subdomain does not.
 */
const val MTS_RU = ".provider.example"

/**
 * Ends with "url=", so a document address is appended directly as that query parameter's value.
 */
const val GOOGLE_DRIVE_PREFIX = "https://drive.google.com/viewerng/viewer?embedded=true&url="

const val VERSION_APP = "App-Version"

const val VERSION_PLATFORM = "Platform-Version"

const val RESPOND_WAIT_TIME = 20L

const val INCORRECT_URL = "Некорректная ссылка"

const val EMPTY_STRING = ""

const val TMP_TAG = "WOWOW"

const val LOGIN_URL_PROD = "login.provider.example"

const val LOGIN_URL_STAGE = "login-stage.provider.example"

const val SINGLE = "SINGLE"

/**
 * 30 × 24 × 3600 × 1000 = 2,592,000,000 milliseconds; this exceeds Int's maximum of 2,147,483,647,
 * and since it equals 2,531,250 × 1024 it is exactly representable as a Float.
 */
const val THIRTY_DAYS = 2592000000f
