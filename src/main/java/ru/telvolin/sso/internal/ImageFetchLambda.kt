/*
 * Fetches an avatar over HTTP, sending the cached ETag when there is one, and hands a 200 response
 * to AvatarDecodeTask on the IO dispatcher. A 304 keeps the cached image, other codes are logged,
 * and exceptions other than cancellation are logged and swallowed. The connection is disconnected
 * and the thread's previous TrafficStats tag restored in finally blocks, even on early return.
 */
package ru.telvolin.sso.internal

import android.net.TrafficStats
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.view.avatar.SSOAvatar

internal class ImageFetchLambda(
    private val url: String,
    private val callback: AvatarCallback,
    private val avatar: SSOAvatar,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend operator fun invoke() {
        val oldTag = TrafficStats.getThreadStatsTag()
        // Tag this thread's socket traffic for TrafficStats while the image is fetched
        TrafficStats.setThreadStatsTag(5460815)
        try {
            // A null connection ends the fetch here; the outer finally still restores the tag.
            val conn = connect(url) ?: return
            val etag = callback.cachedEtag(url)
            // Without a cached ETag the request is unconditional, so the server should not answer
            // 304.
            if (etag != null) {
                conn.setRequestProperty("If-None-Match", etag)
            }
            try {
                conn.connect()
                when (conn.responseCode) {
                    HttpURLConnection.HTTP_OK -> {
                        withContext(CoroutineDispatchers.io) {
                            AvatarDecodeTask(conn, callback, url, avatar, dispatchers).invoke()
                        }
                    }
                    HttpURLConnection.HTTP_NOT_MODIFIED -> {}
                    else -> logFailure(url, conn.responseCode)
                }
            } catch (e: CancellationException) {
                // Rethrown so the generic handler below never swallows coroutine cancellation.
                throw e
            } catch (e: Exception) {
                // Other failures are only logged; with no logger they pass silently.
                val logger = SsoServiceLocator.logger
                logger?.log(SSOLog.Error("Can't fetch image from network, url=$url", SSOLogCategory.HTTP_CLIENT, e))
            } finally {
                conn.disconnect()
            }
        } finally {
            TrafficStats.setThreadStatsTag(oldTag)
        }
    }
}
