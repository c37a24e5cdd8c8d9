/*
 * Implements TLSProvider with no socket factory and no trust manager, returning null for both, and
 * reports every certificate as not trusted.
 */
package ru.telvolin.sso.internal;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import ru.telvolin.sso.network.tls.TLSProvider;

public final class NullTlsProvider implements TLSProvider {

    @Override
    public final SSLSocketFactory getSSLSocketFactory() {
        return null;
    }

    @Override
    public final X509TrustManager getTrustManager() {
        return null;
    }

    @Override
    public final boolean isCertificateTrusted(X509Certificate certificate) {
        return false;
    }
}
