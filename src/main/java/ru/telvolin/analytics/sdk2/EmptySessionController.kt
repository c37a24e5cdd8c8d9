/*
 * Provides a session controller that does nothing: its flows never emit, and every query returns a
 * fixed empty or default value regardless of its arguments.
 */
package ru.telvolin.analytics.sdk2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.analytics.sdk2.logger.Logger

internal class EmptySessionController : SessionController2 {
    init {
        Logger.v("MA_SESSION", "Init empty controller")
    }

    /**
     * No reference to the mutable flow is kept, so nothing can emit into it and collectors simply
     * wait.
     */
    override val logFlow: SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()

    override val deeplinkFlow: SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()
    override val sessionFlow: SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()

    override suspend fun getWebSessionQueryItemAsync(key: String): String {
        return ""
    }

    override fun getWebSessionQueryItemBlocking(url: String): String {
        return ""
    }

    override suspend fun getDefaultSettings(
        restore: Boolean,
        force: Boolean
    ): SessionInfo {
        // A fresh SessionInfo built from its defaults, whatever restore and force are.
        return SessionInfo()
    }

    override fun findRouteIndex(sessionId: String, deeplinkRoute: String): Int? {
        // Gives -1, not null, for every session and route.
        return -1
    }
}
