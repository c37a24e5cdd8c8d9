/*
 * Reports analytics events off the caller's thread: each event becomes a LogMessage for the
 * LogDispatcher, carrying the user id, the package name and an elapsed time from EventTimer's
 * shared "EVENT" entry. Active events are then forwarded to the wrapped tracker.
 */
package ru.telvolin.profile.core.logger

import java.util.concurrent.ExecutorService
import ru.telvolin.profile.core.logger.services.LogDispatcher
import ru.telvolin.profile.core.metrica.MetricaReporter
import ru.telvolin.profile.core.metrica.ProfileEventTrackerImpl
import ru.telvolin.profile.core.metrica.WidgetAnalyticsEvent
import ru.telvolin.profile.core.metrica.WidgetEventAction
import ru.telvolin.profile.data.repository.UserIdPreferences

internal class AsyncLogger(
    private val delegate: ProfileEventTrackerImpl,
    private val logService: LogDispatcher,
    private val logMessageFactory: LogMessageFactory,
    private val executor: ExecutorService
) : MetricaReporter {

    override fun report(event: WidgetAnalyticsEvent) {
        // The whole report runs on the executor, so the caller returns before anything is
        // dispatched.
        executor.execute {
            // The user id is read from preferences once and then cached
            val settings = logMessageFactory.settingsRepository as UserIdPreferences
            if (settings.userId == null) {
                settings.userId = settings.preferences.getString("ru.telvolin.profile.data.repository.KEY_USER_ID", null)
            }
            val userId = settings.userId
            // Falls back from label to screen name to an empty string.
            val eventName = event.eventLabel ?: event.screenName?.name ?: ""
            val packageName = logMessageFactory.context.packageName

            // Without an explicit duration, enter/exit events measure the time since the last other event
            val timeTaken: Long? = event.sessionStart
                ?: when (event.eventAction) {
                    WidgetEventAction.ENTER, WidgetEventAction.EXIT -> {
                        // reset = false keeps the start time, so an ENTER and a later EXIT both
                        // measure from the same earlier event: start 1000, ENTER at 1500 gives
                        // 500, EXIT at 2300 gives 1300; with no start recorded this is null.
                        EventTimer.stopTimer("EVENT", reset = false)
                    }
                    else -> {
                        // Any other action restarts the "EVENT" clock and sends no elapsed time.
                        EventTimer.sLogTimers["EVENT"] = System.currentTimeMillis()
                        null
                    }
                }

            logService.dispatch(
                LogMessage(
                    userId = userId,
                    event = eventName,
                    type = event.eventAction.value,
                    clientId = packageName,
                    details = event.productUid,
                    elapsedTime = timeTaken,
                    referer = event.productName
                )
            )

            // The log message is dispatched for every event, and the delegate only receives active
            // ones.
            if (event.active) {
                delegate.report(event)
            }
        }
    }
}
