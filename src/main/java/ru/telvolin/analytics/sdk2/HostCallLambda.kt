/*
 * Suspend lambda that, when invoked, passes its host to AnalyticsSdkHost.call.
 */
package ru.telvolin.analytics.sdk2

class HostCallLambda(private val host: AnalyticsHost) : suspend () -> Any? {
    override suspend fun invoke(): Any? = AnalyticsSdkHost.call(host)
}
