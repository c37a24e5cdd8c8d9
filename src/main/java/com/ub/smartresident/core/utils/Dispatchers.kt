package com.ub.smartresident.core.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The IO and Main dispatchers, handed in so that they can be replaced.
 */
class Dispatchers(
    val io: CoroutineDispatcher,
    val main: CoroutineDispatcher
)
