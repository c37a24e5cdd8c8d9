// Stand-in for the sign-in SDK's missing internal LogSink2.
package ru.telvolin.sso.internal

import ru.telvolin.sso.logger.SSOLogCategory

internal class LogSink2(val logSink: EventBuilder, val credentialsStore: CredentialsStore) : LogSink {
    override fun log(tag: String, event: String, eventData: String?) = Unit

    override fun logWithCause(tag: String, event: String, throwable: Throwable?, eventData: String?, category: SSOLogCategory?) = Unit
}
