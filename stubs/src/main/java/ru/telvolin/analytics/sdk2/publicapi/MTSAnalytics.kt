// Stand-in for the analytics SDK's entry point: one instance a process; tracked events go to the SDK log.
package ru.telvolin.analytics.sdk2.publicapi

import android.content.Context
import ru.telvolin.analytics.sdk2.logger.Logger
import ru.telvolin.analytics.sdk2.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk2.publicapi.config.MtsAnalyticsConfig

object MTSAnalytics {

    @Volatile
    private var instance: MtsAnalyticsApi? = null

    @Synchronized
    fun getInstance(context: Context, config: MtsAnalyticsConfig): MtsAnalyticsApi =
        instance ?: run {
            Logger.setLogLevel(config.logLevel)
            object : MtsAnalyticsApi {
                override fun track(eventName: String, params: Map<String, Any?>) {
                    Logger.v("MA_TRACKER", "${config.appId}: $eventName $params")
                }
            }.also { instance = it }
        }
}
