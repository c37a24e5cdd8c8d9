/*
 * Builds a LogMessage from an SSO event by combining the event's own fields, the locally stored
 * account and device data gathered by ExtraDataCollector. Each call refreshes the shared ExtraData
 * holder before reading it. It may also start or stop the process-wide EVENT timer in Tracer, so
 * the order of events affects elapsed_time.
 */
package ru.telvolin.sso.logger

import android.content.Context
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.Storage
import ru.telvolin.sso.logger.collectors.ExtraData
import ru.telvolin.sso.logger.collectors.ExtraDataCollector
import ru.telvolin.sso.metrica.CustomLogEvent
import ru.telvolin.sso.metrica.SSOCommonEvent

class LogMessageFactory(
    private val context: Context,
    private val storage: Storage,
    private val extraDataCollector: ExtraDataCollector
) {

    /**
     * One holder is reused across calls and overwritten by each collect, so its values belong only
     * to the message being built.
     */
    private val extraData = ExtraData()

    fun createMessage(event: SSOCommonEvent): LogMessage {
        // With no stored account, userId and realm stay null and tokenType becomes an empty
        // string.
        val localAccount = storage.getLocalAccount()?.let { SSOAccount(it) }
        extraDataCollector.collect(extraData)
        return LogMessage(
            userId = localAccount?.getMsisdn(),
            event = event.getSsoEventLabel() ?: event.getEventLabel(),
            type = event.getEventAction(),
            realm = localAccount?.getRealm(),
            clientId = context.packageName,
            details = event.getDetails(),
            tokenType = localAccount?.getType().orEmpty(),
            deviceId = event.getDeviceId(),
            elapsedTime = if (event is CustomLogEvent) null else calcElapsedTime(event),
            referer = event.getReferer(),
            headers = event.getHeaders(),
            state = event.getState(),
            vpn = extraData.vpn,
            networkType = extraData.networkType,
            os = extraData.os,
            model = extraData.model,
            brand = extraData.brand,
            category = event.getCategory()?.category,
            sessionId = extraData.sessionId,
            installId = extraData.installId
        )
    }

    /**
     * Any other action restarts the timer, while confirmed or rejected read it without deleting
     * it. For example, a start at 1000 ms and confirmed at 1500 give 500, and a later rejected at
     * 1800 gives 800. With no earlier start the result is null.
     */
    private fun calcElapsedTime(event: SSOCommonEvent): Long? = when (event.getEventAction()) {
        "confirmed", "rejected" -> {
            Tracer.end("EVENT")
        }
        else -> {
            Tracer.start("EVENT")
            null
        }
    }
}
