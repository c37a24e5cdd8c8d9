/*
 * Downloads an avatar image over HTTP. A 200 response goes to AvatarDecodeTask on the io
 * dispatcher, and any other status is passed to ConnectionFactory.report. The thread's traffic
 * stats tag is changed for the whole run and restored afterward. An opened connection is
 * disconnected whether decoding succeeds, fails or is cancelled.
 */
package ru.telvolin.sso.internal

import android.net.TrafficStats
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.view.avatar.SSOAvatar

internal class AvatarImageFetchTask(
    private val url: String,
    private val avatar: SSOAvatar,
    private val callback: AvatarCallback,
    private val dispatcher: CoroutineDispatchers,
) {
    suspend fun run() {
        // Saved so the outer finally can give the caller its tag back, even when fetching throws.
        val previousTag = TrafficStats.getThreadStatsTag()
        // 0x53534F is the ASCII of "SSO"
        TrafficStats.setThreadStatsTag(0x53534F)
        try {
            // When open returns null nothing is fetched or logged, and only the tag restore runs.
            ConnectionFactory.open(url)?.let { connection ->
                try {
                    connection.connect()
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        withContext(CoroutineDispatchers.io) {
                            AvatarDecodeTask(connection, callback, url, avatar, dispatcher).run()
                        }
                    } else {
                        ConnectionFactory.report(url, connection.responseCode)
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation is not caught below and logged as a
                    // network error.
                    throw e
                } catch (e: Exception) {
                    SsoServiceLocator.logger?.log(SSOLog.Error("Can't fetch image from network, url=$url", SSOLogCategory.HTTP_CLIENT, e))
                } finally {
                    connection.disconnect()
                }
            }
        } finally {
            TrafficStats.setThreadStatsTag(previousTag)
        }
    }
}
