package com.zentarix.sdk.network.requestsigning

/**
 * Tick of a clock that never goes back, for the sequence number of signed requests.
 */
internal fun monotonicTick(): Long = System.nanoTime()
