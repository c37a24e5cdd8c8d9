/*
 * Holds a source and index so that invoking it later calls
 * EventRepositoryDefaults.loadEventsWithDelivery with them.
 */
package ru.telvolin.analytics.sdk2

internal class DeferredCheckAction(
    private val source: RetrySource,
    private val index: Int
) {
    suspend operator fun invoke() =
        EventRepositoryDefaults.loadEventsWithDelivery(
            source,
            index
        )
}
