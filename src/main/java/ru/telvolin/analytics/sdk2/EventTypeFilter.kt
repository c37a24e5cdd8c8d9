/*
 * Treats events whose meta type is log, install or performance as system events.
 */
package ru.telvolin.analytics.sdk2

internal fun AnalyticsEvent2.isSystemEventType(): Boolean =
    this.meta.type.let { type -> type == "log" || type == "install" || type == "performance" }
