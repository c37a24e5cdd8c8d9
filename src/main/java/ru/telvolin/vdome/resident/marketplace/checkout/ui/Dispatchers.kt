/*
 * Groups the IO and Main dispatchers as defaults, and either can be replaced through the
 * constructor.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.ui

import kotlinx.coroutines.CoroutineDispatcher

class Dispatchers(
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO,
    val ui: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main,
)
