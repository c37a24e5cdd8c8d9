/*
 * Constants and lookup tables for recognising the ecosystem's hosts, URI schemes and app package
 * names.
 */
package ru.telvolin.push.data.domain.web

const val AUTHORITY_MM = "telvolin.ru"
const val AUTHORITY_MOSKVA = "moskva.telvolin.ru"
const val AUTHORITY_PERSONAL = "personal.telvolin.ru"
const val AUTHORITY_PROFILE = "profile.telvolin.ru"
const val AUTHORITY_GOODOK = "goodok.telvolin.ru"
const val AUTHORITY_PRIZE = "kruti.telvolin.ru"
const val AUTHORITY_LK = "lk.telvolin.ru"
const val AUTHORITY_STROKI = "stroki.telvolin.ru"

const val SCHEME_MM = "mymts"
const val SCHEME_BOOKS = "mtsbooks"
const val SCHEME_MUSIC = "mtsmusic"
const val SCHEME_BANK = "mtsmoneyru"
const val SCHEME_CASHBACK_CITY = "cashbackcity"
const val SCHEME_LIVE = "mtslive"
const val SCHEME_GOGYM = "gogym"
const val SCHEME_INTENT = "intent"
const val SCHEME_MARKET = "market"
const val PACKAGE_NAME_KION = "ru.telvolin.mtstv"
const val PACKAGE_NAME_CASHBACK_CITY = "ru.telvolin.clientworld"
const val PACKAGE_NAME_BANK = "ru.telvolin.money"
const val PACKAGE_NAME_MUSIC = "ru.telvolin.music.android"
const val PACKAGE_NAME_LIVE = "ru.telvolin.live.app"
const val PACKAGE_NAME_GOGYM = "com.app.gogym"
const val PACKAGE_NAME_STROKI = "ru.telvolin.books.droid"

/**
 * Used as a set of known hosts: only the keys matter, each mapped to Unit.
 */
internal val ecoSystemAuthorities = mapOf(
    AUTHORITY_MM to Unit,
    AUTHORITY_MOSKVA to Unit,
    AUTHORITY_PROFILE to Unit,
    AUTHORITY_GOODOK to Unit,
    AUTHORITY_PRIZE to Unit,
    AUTHORITY_LK to Unit,
    AUTHORITY_PERSONAL to Unit,
    AUTHORITY_STROKI to Unit,
)

/**
 * Schemes treated as third-party links; only the keys matter, and no package is attached.
 */
internal val thirdPartySchemes = mapOf(
    SCHEME_MARKET to Unit,
    SCHEME_INTENT to Unit,
)

/**
 * Maps each ecosystem scheme to the package of the app that owns it, e.g. SCHEME_BANK resolves to
 * PACKAGE_NAME_BANK.
 */
internal val ecoSystemSchemes = mapOf(
    SCHEME_MM to PACKAGE_NAME_MM,
    SCHEME_BOOKS to PACKAGE_NAME_STROKI,
    SCHEME_BANK to PACKAGE_NAME_BANK,
    SCHEME_CASHBACK_CITY to PACKAGE_NAME_CASHBACK_CITY,
    SCHEME_LIVE to PACKAGE_NAME_LIVE,
    SCHEME_MUSIC to PACKAGE_NAME_MUSIC,
    SCHEME_GOGYM to PACKAGE_NAME_GOGYM,
)

const val PACKAGE_NAME_MM = "ru.telvolin.mymts"
const val PACKAGE_NAME_MM_DEBUG = "ru.telvolin.mymts.debug"
const val PACKAGE_NAME_GOODOK = "com.goodok.mts"
/**
 * Broader than the scheme table: it also holds the debug build, PACKAGE_NAME_KION and
 * PACKAGE_NAME_GOODOK, none of which has a scheme entry.
 */
internal val ecoSystemPackages = setOf(
    PACKAGE_NAME_MM, PACKAGE_NAME_MM_DEBUG, PACKAGE_NAME_KION, PACKAGE_NAME_LIVE,
    PACKAGE_NAME_BANK, PACKAGE_NAME_CASHBACK_CITY, PACKAGE_NAME_STROKI,
    PACKAGE_NAME_GOODOK, PACKAGE_NAME_MUSIC, PACKAGE_NAME_GOGYM,
)
