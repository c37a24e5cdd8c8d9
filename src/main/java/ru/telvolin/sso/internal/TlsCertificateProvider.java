/*
 * Supplies TLS trust material built from X.509 certificates stored as raw resources. The
 * constructor parses each resource into the certificates list. On first use, the trust manager is
 * built lazily by passing the platform default trust manager, plus one limited to the bundled
 * certificates, to CompositeTrustManager. getSSLSocketFactory wraps that trust manager in a TLS
 * SSLContext and caches the resulting factory. With no certificates loaded, the factory is null
 * and CompositeTrustManager receives null as its second manager.
 */
package ru.telvolin.sso.internal;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;

import ru.telvolin.sso.logger.SSOLog;
import ru.telvolin.sso.logger.SSOLogCategory;
import ru.telvolin.sso.logger.SSOLogger;
import ru.telvolin.sso.network.tls.TLSProvider;

public final class TlsCertificateProvider implements TLSProvider {
    /**
     * Filled only by the constructor, in resource order. A failing resource ends the loop but
     * keeps the certificates already added.
     */
    public final ArrayList<X509Certificate> certificates = new ArrayList<>();
    /**
     * Built on the first getValue call, which comes after the constructor has filled the
     * certificates list.
     */
    public final Lazy trustManager = LazyKt.lazy(() -> buildTrustManager(this));
    /**
     * Cache for getSSLSocketFactory, which stays null until the first successful build.
     */
    public SSLSocketFactory socketFactory;

    public TlsCertificateProvider(Context context, int[] resIds) {
        try {
            CertificateFactory instance = CertificateFactory.getInstance("X.509");
            for (int resId : resIds) {
                // Each resource must hold one certificate in a form the X.509 CertificateFactory
                // accepts, such as DER or PEM.
                BufferedInputStream stream = new BufferedInputStream(context.getResources().openRawResource(resId));
                Certificate cert;
                try {
                    cert = instance.generateCertificate(stream);
                } catch (Throwable t) {
                    // On failure the stream is still closed, with any close error attached to the
                    // original, and the original throwable is then rethrown.
                    CloseableKt.closeFinally(stream, t);
                    throw t;
                }
                CloseableKt.closeFinally(stream, null);
                // The cast holds because an X.509 factory produces X509Certificate objects.
                this.certificates.add((X509Certificate) cert);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Exception e) {
            // Exceptions from parsing or opening resources are logged through the shared logger
            // when one is set and are not rethrown, so the provider is still built.
            SSOLogger logger = SsoServiceLocator.logger;
            if (logger != null) {
                logger.log(new SSOLog.Error("error certificate", SSOLogCategory.SYSTEM, e));
            }
        }
    }

    public static final X509TrustManager buildTrustManager(TlsCertificateProvider tlsProvider) {
        try {
            TrustManagerFactory platformTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initializes the factory with the platform's default trusted
            // certificates.
            platformTrustManagerFactory.init((KeyStore) null);
            TrustManager trustManager = platformTrustManagerFactory.getTrustManagers()[0];
            X509TrustManager platformTrustManager = (X509TrustManager) trustManager;
            X509TrustManager customTrustManager = null;
            if (!tlsProvider.certificates.isEmpty()) {
                // A fresh, empty key store, loaded with null, holds only the bundled certificates.
                Object bundledKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                ((KeyStore) bundledKeyStore).load(null);
                // Each certificate is stored under its subject name. Two certificates with the
                // same subject share an alias, so the later one replaces the earlier.
                for (X509Certificate x509Certificate : tlsProvider.certificates) {
                    ((KeyStore) bundledKeyStore).setCertificateEntry(x509Certificate.getSubjectX500Principal().getName(), x509Certificate);
                }
                TrustManagerFactory customTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                customTrustManagerFactory.init((KeyStore) bundledKeyStore);
                TrustManager originalTm = customTrustManagerFactory.getTrustManagers()[0];
                customTrustManager = (X509TrustManager) originalTm;
            }
            // customTrustManager stays null when no certificates were loaded.
            return new CompositeTrustManager(platformTrustManager, customTrustManager);
        } catch (Throwable t) {
            // Checked exceptions leave unwrapped through sneakyThrow, so the first caller of the
            // lazy value sees them directly.
            throw sneakyThrow(t);
        }
    }

    @Override // ru.telvolin.sso.network.tls.TLSProvider
    public final SSLSocketFactory getSSLSocketFactory() {
        // Without bundled certificates, no SSLContext is built and null is returned.
        if (this.certificates.isEmpty()) {
            return null;
        }
        SSLSocketFactory sslSocketFactory = this.socketFactory;
        if (sslSocketFactory != null) {
            return sslSocketFactory;
        }
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            // Only trust managers are set. Null key managers mean no client certificate is
            // offered, and a null SecureRandom uses the default source.
            instance.init(null, new TrustManager[]{(X509TrustManager) this.trustManager.getValue()}, null);
            SSLSocketFactory newFactory = instance.getSocketFactory();
            this.socketFactory = newFactory;
            return newFactory;
        } catch (Exception e) {
            // Errors go to Android Log rather than the SSO logger, and nothing is cached, so the
            // next call tries again.
            Log.e("TLSCertificateProvider", "error certificate", e);
            return null;
        }
    }

    @Override // ru.telvolin.sso.network.tls.TLSProvider
    public final X509TrustManager getTrustManager() {
        // The first call triggers the lazy build, and any failure there propagates to this caller.
        return (X509TrustManager) this.trustManager.getValue();
    }

    @Override // ru.telvolin.sso.network.tls.TLSProvider
    public final boolean isCertificateTrusted(X509Certificate cert) {
        for (X509Certificate x509Certificate : this.certificates) {
            try {
                // verify passes only if cert's signature checks out against this bundled
                // certificate's public key. checkValidity then requires the current time to fall
                // within cert's validity period.
                cert.verify(x509Certificate.getPublicKey());
                cert.checkValidity();
                return true;
            } catch (Exception ignored) {
                // not signed by this certificate or expired; try the next one
            }
        }
        // Reached when no bundled certificate both signed cert and found it valid, including when
        // no certificates are loaded.
        return false;
    }

    // Rethrows a checked exception unchanged from code that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op, so the throwable is rethrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
