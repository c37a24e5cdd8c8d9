/*
 * Holds the IO and UI coroutine dispatchers as one injectable pair.
 */
package ru.telvolin.vdome.resident.intercom.contacts

import kotlinx.coroutines.CoroutineDispatcher

class Dispatchers(
    val io: CoroutineDispatcher,
    val ui: CoroutineDispatcher
)
