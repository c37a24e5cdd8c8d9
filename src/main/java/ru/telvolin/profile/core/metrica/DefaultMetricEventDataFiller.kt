/*
 * Stamps each analytics event in place with client, user, device, session, hit and theme data,
 * then returns the same object for conversion and reporting.
 */
package ru.telvolin.profile.core.metrica

class DefaultMetricEventDataFiller(
    private val userRepository: MetricaTag,
    private val clientIdProvider: ClientIdProvider,
    private val themeProvider: ThemeProvider,
    private val deviceIdProvider: DeviceIdProvider
) : MetricaListener {

    private var firstEventTime: Long? = null

    fun fill(event: WidgetAnalyticsEvent): WidgetAnalyticsEvent {
        // The first event filled by this instance fixes the session id for every later one. For
        // example, a first timestamp of 5000 makes each later sessionId 5000.
        if (firstEventTime == null) {
            firstEventTime = event.timestamp
        }
        event.clientId = clientIdProvider.getClientId()
        // userRepository must be a CachedWidgetUserProvider or the cast throws. A null user leaves
        // userGuid and accountType null.
        val widgetUser = (userRepository as CachedWidgetUserProvider).getWidgetUser()
        event.userGuid = widgetUser?.guid
        event.deviceId = deviceIdProvider.getAndroidId()
        event.sessionId = firstEventTime // == session start timestamp
        // For example, clientId "123" and timestamp 5000 give "123_5000".
        event.hitId = "${event.clientId}_${event.timestamp}"
        event.accountType = widgetUser?.type
        event.appTheme = themeProvider.getThemeName()
        return event
    }
}
