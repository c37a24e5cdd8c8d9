package ru.telvolin.profile.core.http

import ru.telvolin.tls.TLSProvider

/**
 * SSL connection factory with required TLSProvider,
 * which can provide specific SSLSocketFactory
 */
internal class ConnectionFactory(
    val tlsProvider: TLSProvider
)
