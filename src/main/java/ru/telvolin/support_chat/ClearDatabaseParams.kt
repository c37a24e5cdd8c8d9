package ru.telvolin.support_chat

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * What clearing the chat database and cache runs with: the SDK scope and the host's context.
 */
class ClearDatabaseParams(val scope: CoroutineScope, val context: Context)
