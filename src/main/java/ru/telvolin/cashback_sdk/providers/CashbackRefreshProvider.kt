package ru.telvolin.cashback_sdk.providers

/**
 * Holds a single listener. Assigning a new one replaces the previous one.
 */
object CashbackRefreshProvider {

    /**
     * Listener for the SDK's refresh events.
     */
    var onRefreshEventListener: (() -> Unit)? = null
}
