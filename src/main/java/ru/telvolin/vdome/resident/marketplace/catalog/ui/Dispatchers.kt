/*
 * Holds the IO and UI coroutine dispatchers, defaulting to kotlinx IO and Main, so callers can
 * pass others.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import kotlinx.coroutines.CoroutineDispatcher

class Dispatchers(
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO,
    val ui: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main,
)
