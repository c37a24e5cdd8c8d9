/*
 * Groups an IO and a main coroutine dispatcher, both replaceable through the constructor.
 */
package ru.telvolin.vdome.resident.marketplace.order.ui

import kotlinx.coroutines.CoroutineDispatcher

class Dispatchers(
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO,
    val ui: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
)
