/*
 * Adapts the removed-events DAO to RemovedEventsStore, mapping rows and ids through
 * RemovedEventMapper.
 */
package ru.telvolin.analytics.sdk2

import ru.telvolin.analytics.sdk2.logger.Logger

internal class RemovedEventsRepo(private val sessionWithRemovedEcommerceDao: RemovedEventsDao): RemovedEventsStore {

    /**
     * Any Throwable from the DAO or mapper is logged and yields an empty list, the same result as
     * having no rows.
     */
    override suspend fun getRemovedEvents(): List<RemovedEvent> = try {
        sessionWithRemovedEcommerceDao.getRemovedEvents().map { RemovedEventMapper.map(it) }
    } catch (t: Throwable) {
        Logger.v("MA_SESSION", "RemovedEvents get all error:$t")
        listOf()
    }

    /**
     * Failures are logged and swallowed. The call returns normally whether or not any rows were
     * removed.
     */
    override suspend fun removeRemovedEventsById(list: List<RemovedEventId>) {
        try {
            sessionWithRemovedEcommerceDao.removeRemovedEvents(list.map { RemovedEventMapper.map(it) })
        } catch (t: Throwable) {
            Logger.v("MA_SESSION", "RemovedEvents remove by id error:$t")
        }
    }
}
