package ru.telvolin.sso.logger

import ru.telvolin.sso.account.y0

/**
 * Also sends the message to y0.a when it is non-null; a null category is sent as SYSTEM.
 */
class UniversalLogger(private val delegate: SDKLogger) : SDKLogger {

    override fun d(tag: String, message: String, state: String?, category: SSOLogCategory?) {
        y0.a?.log(SSOLog.Debug("[$tag] $message", category ?: SSOLogCategory.SYSTEM))
        delegate.d(tag, message, state)
    }

    override fun e(tag: String, message: String, exception: Throwable?, state: String?, category: SSOLogCategory?) {
        y0.a?.log(SSOLog.Error("[$tag] $message", category ?: SSOLogCategory.SYSTEM, exception))
        delegate.e(tag, message, state = state)
    }
}
