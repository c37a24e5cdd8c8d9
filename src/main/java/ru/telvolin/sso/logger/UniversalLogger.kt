package ru.telvolin.sso.logger

import ru.telvolin.sso.internal.SsoServiceLocator

/**
 * Also sends the message to SsoServiceLocator.logger when it is non-null; a null category is sent as SYSTEM.
 */
internal class UniversalLogger(private val delegate: SDKLogger) : SDKLogger {

    override fun d(tag: String, message: String, state: String?, category: SSOLogCategory?) {
        SsoServiceLocator.logger?.log(SSOLog.Debug("[$tag] $message", category ?: SSOLogCategory.SYSTEM))
        delegate.d(tag, message, state, category)
    }

    override fun e(tag: String, message: String, exception: Throwable?, state: String?, category: SSOLogCategory?) {
        SsoServiceLocator.logger?.log(SSOLog.Error("[$tag] $message", category ?: SSOLogCategory.SYSTEM, exception))
        delegate.e(tag, message, exception, state, category)
    }
}
