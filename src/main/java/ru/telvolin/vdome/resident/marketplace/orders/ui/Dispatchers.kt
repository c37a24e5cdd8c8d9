/*
 * Groups IO and main dispatchers, defaulting to kotlinx IO and Main, either replaceable through
 * the constructor.
 */
package ru.telvolin.vdome.resident.marketplace.orders.ui

import kotlinx.coroutines.CoroutineDispatcher

class Dispatchers(
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO,
    val ui: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main,
)
