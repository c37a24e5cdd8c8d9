/*
 * Holds an optional deeplink callback, which stays null until assigned.
 */
package ru.telvolin.cashback_sdk.providers

internal object CashbackDeeplinkManager {

    var deeplinkHandler: ((String) -> Unit)? = null
}
