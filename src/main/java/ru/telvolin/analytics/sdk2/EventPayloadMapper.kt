/*
 * Turns each internal analytics event into the transport envelope, picking an event name and
 * action per kind and packing kind-specific values into a fresh parameter map. toPayload is the
 * only entry point, and two private helpers build the install/reactivation payload and the ANR
 * stack text. Its when has no else branch, so every event kind needs its own case. The only
 * outside state touched is IdGenerator, called once per payload for every kind except ANR and SDK
 * errors.
 */
package ru.telvolin.analytics.sdk2

/**
 * Маппер из внутреннего типа события [AnalyticsEvent] в транспортный [AnalyticsEvent2].
 */
class EventPayloadMapper : EventMapper {
    /**
     * ANR and SDK errors share the error_tracking name and differ by action. Only the SDK error
     * case sets requestName, and neither carries a parameter map or counter.
     */
    override fun toPayload(event: AnalyticsEvent): AnalyticsEvent2 = when (event) {
        is AnalyticsEvent.AnrEvent -> {
            // Only the first thread's frames are used, and null frames are dropped. With no
            // threads, or no stack trace on that thread, the exception text is an empty string.
            val stacktrace = event.anr.threads
                .firstOrNull()
                ?.stackTrace
                ?.filterNotNull()
                ?.let { stackTraceToString(it) }
                .orEmpty()

            AnalyticsEvent2(
                data = EventData2(
                    eventName = "error_tracking",
                    eventAction = "anr",
                    javaException = stacktrace
                )
            )
        }

        is AnalyticsEvent.ErrorEvent -> AnalyticsEvent2(
            data = EventData2(
                eventName = "error_tracking",
                eventAction = "sdk_error",
                javaException = event.error.stackTraceToString(),
                requestName = "sdk_mtsa"
            )
        )

        is AnalyticsEvent.InstallEvent -> buildInstallPayload("install", event.installs)

        is AnalyticsEvent.ReactivationEvent -> buildInstallPayload("reactivation", event.installs)

        is AnalyticsEvent.DeeplinkEvent -> AnalyticsEvent2(
            data = EventData2(
                eventName = "deeplink",
                eventAction = "log",
                gaCustomEventParameters = HashMap<String, Any?>().apply {
                    // The caller's extra map is copied first so the keys written after it win: an
                    // extra entry named deeplink_route, for example, is replaced by event.route.
                    event.extra?.let { putAll(it) }
                    put("deeplink_route", event.route)
                    // Referrer and params are added only when non-null, while route is written
                    // unconditionally.
                    event.referrer?.let { put("deeplink_referrer", it) }
                    event.params?.let { put("deeplink_params", it) }
                    put("ma_global_counter", IdGenerator.nextId())
                }
            )
        )

        is AnalyticsEvent.ShortlinkEvent -> AnalyticsEvent2(
            data = EventData2(
                eventName = "shortlink",
                eventAction = "log",
                gaCustomEventParameters = HashMap<String, Any?>().apply {
                    // Extra goes in first here too, so shortlink_url and the counter override
                    // same-named keys.
                    event.extra?.let { putAll(it) }
                    put("shortlink_url", event.url)
                    put("ma_global_counter", IdGenerator.nextId())
                }
            )
        )

        // This case is matched by equality, not a type check, because it is written without is.
        AnalyticsEvent.HeartbeatEvent -> AnalyticsEvent2(
            data = EventData2(
                eventName = "heartbeat",
                eventAction = "log",
                gaCustomEventParameters = HashMap<String, Any?>().apply {
                    put("ma_global_counter", IdGenerator.nextId())
                }
            )
        )

        is AnalyticsEvent.LogFingerprintEvent -> AnalyticsEvent2(
            data = EventData2(
                eventName = "log_fp",
                eventAction = "log",
                gaCustomEventParameters = HashMap<String, Any?>().apply {
                    // The fingerprint hash is not a parameter; it travels in the context's room
                    // data as currentHash.
                    put("ma_global_counter", IdGenerator.nextId())
                }
            ),
            context = EventContext(
                room = AppStaticData(
                    currentHash = event.fingerprint.hash
                )
            )
        )

        is AnalyticsEvent.CrossPlatformEvent -> AnalyticsEvent2(
            data = EventData2(
                eventName = "cross_platform",
                eventAction = "log",
                label = event.value,
                gaCustomEventParameters = HashMap<String, Any?>().apply {
                    put("ma_global_counter", IdGenerator.nextId())
                }
            )
        )

        is AnalyticsEvent.PerformanceMetricsEvent -> AnalyticsEvent2(
            data = EventData2(
                eventName = "URL_trace",
                eventAction = "performance",
                gaCustomEventParameters = HashMap<String, Any?>().apply {
                    // The metrics object itself is stored here, while the frame metrics case below
                    // stores only its values.
                    put("performance_metrics", event.metrics)
                    put("ma_global_counter", IdGenerator.nextId())
                }
            )
        )

        is AnalyticsEvent.CustomPerformanceEvent -> AnalyticsEvent2(
            data = EventData2(
                eventName = event.name,
                eventAction = "performance",
                gaCustomEventParameters = HashMap<String, Any?>().apply {
                    // The time is sent in its string form, not as a number, and the event's own
                    // name becomes the event name.
                    put("custom_performance_time", event.time.toString())
                    put("ma_global_counter", IdGenerator.nextId())
                }
            )
        )

        is AnalyticsEvent.FrameMetricsEvent -> AnalyticsEvent2(
            data = EventData2(
                eventName = "frame_metrics",
                eventAction = "performance",
                gaCustomEventParameters = HashMap<String, Any?>().apply {
                    put("performance_metrics", event.metrics.values)
                    put("ma_global_counter", IdGenerator.nextId())
                }
            )
        )

        is AnalyticsEvent.AppStartEvent -> AnalyticsEvent2(
            data = EventData2(
                eventName = "app_start",
                eventAction = "performance",
                gaCustomEventParameters = HashMap<String, Any?>().apply {
                    put("ma_global_counter", IdGenerator.nextId())
                }
            )
        )
    }

    /**
     * Install and reactivation payloads differ only in eventName; both use the install action and
     * the same per-record field layout.
     */
    private fun buildInstallPayload(eventName: String, installs: List<InstallRecord>?): AnalyticsEvent2 =
        AnalyticsEvent2(
            data = EventData2(
                eventName = eventName,
                eventAction = "install",
                gaCustomEventParameters = HashMap<String, Any?>().apply {
                    // A null list maps installations to null, and an empty list to an empty list.
                    // Each record becomes its own map of store name, referrer, timestamps, version
                    // and instant flag.
                    put("installations", installs?.map { installation ->
                        hashMapOf(
                            "install_store" to installation.store.name,
                            "install_referrer" to installation.referrer,
                            "referrer_click_timestamp_seconds" to installation.clickTimestampSeconds,
                            "referrer_click_timestamp_server_seconds" to installation.clickTimestampServerSeconds,
                            "install_begin_timestamp_seconds" to installation.beginTimestampSeconds,
                            "install_begin_timestamp_server_seconds" to installation.beginTimestampServerSeconds,
                            "install_version" to installation.version,
                            "google_play_instant" to installation.googlePlayInstant,
                            "hms_grc_country_code" to ""
                        )
                    }?.toList())
                    put("ma_global_counter", IdGenerator.nextId())
                }
            )
        )

    /**
     * Formats bare frames with the standard Throwable formatter, which needs a throwable, then
     * strips its header so only the frame lines remain.
     */
    private fun stackTraceToString(stackTrace: List<StackTraceElement>): String {
        return Throwable("ANR Error").apply {
            // Replacing the frames captured at construction is required; otherwise the output
            // would show this method's own call stack instead of the ANR thread.
            this.stackTrace = stackTrace.toTypedArray()
        }
            .stackTraceToString()
            .lines() // the first line is the synthetic "ANR Error" header
            .drop(1)
            .joinToString("\n")
    }
}
