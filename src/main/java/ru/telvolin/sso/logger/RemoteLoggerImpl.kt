/*
 * Turns debug and error log calls into EventDebugLog events, builds a LogMessage for each through
 * the factory and queues a SendLogTask on the log service.
 */
package ru.telvolin.sso.logger

import ru.telvolin.sso.logger.services.LogService
import ru.telvolin.sso.logger.services.LogServiceImpl
import ru.telvolin.sso.logger.services.SendLogTask
import ru.telvolin.sso.metrica.EventDebugLog

internal class RemoteLoggerImpl(
    private val logService: LogService,
    private val logMessageFactory: LogMessageFactory
) : SDKLogger {

    override fun d(
        tag: String,
        message: String,
        state: String?,
        category: SSOLogCategory?
    ) {
        val event = EventDebugLog(tag, message, state, category)
        val logMessage = logMessageFactory.createMessage(event)
        // The cast requires the injected LogService to be a LogServiceImpl; any other
        // implementation throws ClassCastException here.
        val service = logService as LogServiceImpl
        service.enqueue(SendLogTask(service, logMessage))
    }

    override fun e(tag: String, message: String, exception: Throwable?, state: String?, category: SSOLogCategory?) {
        // A null exception still appends CRLF and the literal text null to the message.
        val event = EventDebugLog(
            tag,
            "$message\r\n${exception?.stackTraceToString()}",
            state,
            category,
            "error_log"
        )
        val logMessage = logMessageFactory.createMessage(event)
        val service = logService as LogServiceImpl
        service.enqueue(SendLogTask(service, logMessage))
    }
}
