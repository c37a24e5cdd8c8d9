package ru.telvolin.sso.network.tls

import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * Интерфейс провайдера TLS и сертификатов
 */
internal interface TLSProvider {
    /**
     * Возвращает SSLSocketFactory для всех сетевых запросов
     * @return ssl SSLSocketFactory
     */
    fun getSSLSocketFactory(): SSLSocketFactory

    /**
     * Возвращает TrustManager для всех сетевых запросов
     * @return trustManager X509TrustManager
     */
    val trustManager: X509TrustManager

    /**
     * Верифицирует сертификат
     * @return trusted Boolean
     */
    fun isCertificateTrusted(certificate: X509Certificate): Boolean
}
