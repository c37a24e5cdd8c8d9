package ru.telvolin.vdome.resident.marketplace.basket.ui

import kotlinx.coroutines.CoroutineDispatcher

// This class shadows kotlinx.coroutines.Dispatchers, so the defaults are fully qualified
class Dispatchers(
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO,
    val ui: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
)
