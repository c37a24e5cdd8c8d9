package ru.telvolin.profile.core.net

/**
 * Answers whether the device can reach the network now.
 */
interface NetworkChecker {
    fun isNetworkOnline(): Boolean
}
