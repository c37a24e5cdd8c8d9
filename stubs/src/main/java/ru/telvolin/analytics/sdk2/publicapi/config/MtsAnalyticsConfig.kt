// Stand-in for the analytics SDK's configuration: the app id and the log level.
package ru.telvolin.analytics.sdk2.publicapi.config

import ru.telvolin.analytics.sdk2.logger.LogLevel

class MtsAnalyticsConfig private constructor(val appId: String, val logLevel: LogLevel) {

    class Builder(private val appId: String) {
        private var logLevel = LogLevel.NONE

        fun setLogLevel(logLevel: LogLevel) = apply { this.logLevel = logLevel }

        fun build() = MtsAnalyticsConfig(appId, logLevel)
    }
}
