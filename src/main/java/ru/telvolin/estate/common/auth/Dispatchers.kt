/*
 * Pairs two coroutine dispatchers: AuthModule fills io with Dispatchers.IO and ui with
 * Dispatchers.Main.
 */
package ru.telvolin.estate.common.auth

import kotlinx.coroutines.CoroutineDispatcher

class Dispatchers(val io: CoroutineDispatcher, val ui: CoroutineDispatcher)
