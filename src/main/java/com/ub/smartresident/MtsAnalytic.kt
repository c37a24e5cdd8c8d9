package com.ub.smartresident

import android.content.Context
import ru.telvolin.analytics.sdk2.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk2.publicapi.config.MtsAnalyticsConfig

/**
 * Starts the analytics SDK for the whole process when the application is created.
 */
class MtsAnalytic {

    fun initMts(context: Context) {
        MTSAnalytics.getInstance(context, MtsAnalyticsConfig.Builder("YOUR_ANALYTICS_APP_ID").build())
    }
}
