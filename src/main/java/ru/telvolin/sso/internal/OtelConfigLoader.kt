/*
 * Gets OpenTelemetry configuration either from a local cache or from the network, caching each
 * network response before parsing it. Both paths log failures and return null instead of throwing.
 */
package ru.telvolin.sso.internal

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.logger.SSOLogger

/**
 * Loads and parses OpenTelemetry configuration.
 */
class OtelConfigLoader(
    private val network: OtelRemoteSource,
    private val cache: OtelConfigCache,
    private val parser: OtelConfigParser,
    private val logger: SSOLogger?
) {

    private val dispatchers: CoroutineDispatchers = CoroutineDispatchers.instance

    /**
     * Reads cached configuration if available.
     */
    suspend fun readCachedConfig(): OtelConfig? {
        return try {
            // The cache read runs on the IO dispatcher, and a missing entry yields null without
            // any log entry.
            val cachedResponse = withContext(CoroutineDispatchers.io) { cache.read() }
            cachedResponse?.let { response ->
                parser.parse(response)?.also {
                    // Logs only when parsing produced a config.
                    logger?.log(SSOLog.Debug("Apply otel config from cache", SSOLogCategory.SYSTEM))
                }
            }
        } catch (e: Throwable) {
            logger?.log(
                SSOLog.Error(
                    "Failed to read otel config from cache: ${e.message}",
                    SSOLogCategory.SYSTEM,
                    e
                )
            )
            null
        }
    }

    /**
     * Fetches fresh configuration from network and updates cache.
     */
    suspend fun fetchNetworkConfig(): OtelConfig? {
        return try {
            // A failed Result is thrown here, so the catch below logs it and returns null.
            val response = network.fetch().getOrThrow()
            // The raw response is cached before parsing, so the cache holds it even if parse
            // returns null.
            withContext(CoroutineDispatchers.io) { cache.write(response) }
            parser.parse(response)?.also {
                logger?.log(SSOLog.Debug("Apply otel config from network", SSOLogCategory.SYSTEM))
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that the calling coroutine still stops.
            if (e is CancellationException) throw e
            logger?.log(
                SSOLog.Error(
                    "Failed to fetch otel config from network: ${e.message}",
                    SSOLogCategory.SYSTEM,
                    e
                )
            )
            null
        }
    }
}
