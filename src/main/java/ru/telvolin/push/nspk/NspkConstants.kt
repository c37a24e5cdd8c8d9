/*
 * Holds the shared JSON keys, bank identifiers, preference keys and endpoints for bank-app lookup.
 * JvmName exposes them to Java as members of CKt.
 */
@file:JvmName("CKt")

package ru.telvolin.push.nspk

/**
 * Field names read from entries of the bank list JSON.
 */
internal const val JSON_STRING_BANK_NAME = "bankName"
internal const val JSON_STRING_LOGO_URL = "logoURL"
internal const val JSON_STRING_SCHEMA = "schema"
internal const val JSON_STRING_PACKAGE_NAME = "package_name"
internal const val JSON_BOOLEAN_IS_DEFAULT = "isDefault"
internal const val JSON_ARRAY_DICTIONARY = "dictionary"

internal const val MTS_BANK_SCHEME = "bank100000000017"
internal const val MTS_BANK1_ID = "bank100000000017"
/**
 * The logo address is built from the first bank identifier.
 */
internal const val MTS_BANK_LOGO = "https://qr.nspk.ru/proxyapp/logo/$MTS_BANK1_ID.png"

/**
 * The second identifier is the first one plus a ".2" suffix.
 */
internal const val MTS_BANK2_ID = "$MTS_BANK1_ID.2"
const val MTS_BANK2_NAME = "МТС-Банк 2.0"
const val MTS_BANK2_PACKAGE = "ru.telvolin.bank"
internal const val MTS_BANK1_PACKAGE = "ru.telvolin.money"

/**
 * Preferences file and key that store the last used app id.
 */
internal const val NSPK_PREFERENCES = "nspk.appid"
internal const val NSPK_LAST_USED_APP_ID = "id"

internal const val BANKS_INFO_URL = "https://qr.nspk.ru/proxyapp/c2bmembers.json"

internal const val NSPK_DELAY_THRESHOLD_SECS = 10L
