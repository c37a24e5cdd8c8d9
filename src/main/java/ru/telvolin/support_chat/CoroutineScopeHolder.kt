/*
 * Holds a CoroutineScope so it can be passed around as one object.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class CoroutineScopeHolder(val scope: CoroutineScope)
