package ru.telvolin.cashback_sdk.presentation.dialogfragments

private const val JAVASCRIPT_INTERFACE_NAME = "AndroidSDKInterface"
private const val TIMEOUT = 30000L
private const val CONTACTS_INTENT_CODE = 324
private const val LAST_URL_KEY = "lastUrl"
private const val FAVICON = "favicon.ico"
/**
 * Pattern ends in a space, so an appended suffix stays apart from the seconds.
 */
private const val DATE_FORMAT = "EE, d MMM yyyy HH:mm:ss "
private const val GMT = "GMT"
