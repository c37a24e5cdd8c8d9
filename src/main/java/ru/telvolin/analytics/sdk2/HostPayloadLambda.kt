/*
 * Suspend lambda that forwards its host, payload and option unchanged to
 * AnalyticsSdkHost.callWithPayload.
 */
package ru.telvolin.analytics.sdk2

class HostPayloadLambda(
    private val host: AnalyticsHost,
    private val payload: ParamsHolder,
    private val option: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = AnalyticsSdkHost.callWithPayload(host, payload, option)
}
