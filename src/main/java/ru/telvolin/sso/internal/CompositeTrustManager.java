/*
 * Validates certificate chains with a primary X509 trust manager and, when one is given, falls
 * back to a secondary one. Client checks call the managers directly. Server checks go through
 * X509TrustManagerExtensions wrappers built in the constructor, so a host name is passed along
 * with each chain. Accepted issuers are both managers' lists joined into one array.
 */
package ru.telvolin.sso.internal;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;

import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;

/**
 * TrustManager that combines two delegates.
 * <p>
 * The primary trust manager is tried first; the secondary one, which may be {@code null},
 * is only consulted when the primary one rejects the chain. Server checks are bound to the SSO host.
 */
public final class CompositeTrustManager implements X509TrustManager {
    public final X509TrustManager primaryTrustManager;
    public final X509TrustManager secondaryTrustManager;
    /**
     * Wrappers are built once here and reused by every server check; the secondary wrapper is null
     * when there is no secondary manager.
     */
    public final X509TrustManagerExtensions primaryExtensions;
    public final X509TrustManagerExtensions secondaryExtensions;

    public CompositeTrustManager(X509TrustManager primaryTrustManager, X509TrustManager secondaryTrustManager) {
        // Rejects a null primary up front; the secondary may be null.
        primaryTrustManager.getClass();
        this.primaryTrustManager = primaryTrustManager;
        this.secondaryTrustManager = secondaryTrustManager;
        primaryExtensions = new X509TrustManagerExtensions(primaryTrustManager);
        secondaryExtensions = secondaryTrustManager != null
                ? new X509TrustManagerExtensions(secondaryTrustManager)
                : null;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            primaryTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException primaryException) {
            X509TrustManager secondary = secondaryTrustManager;
            if (secondary == null) {
                // Without a secondary, the caller sees the primary's failure reason.
                throw primaryException;
            }
            // If the secondary also rejects the chain, its own exception propagates rather than
            // the primary's.
            secondary.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            primaryExtensions.checkServerTrusted(chain, authType, "login.sso.example");
        } catch (CertificateException primaryException) {
            X509TrustManagerExtensions secondary = secondaryExtensions;
            // A null verified chain from the secondary counts as a rejection; if the secondary
            // throws instead, that exception propagates in place of the primary's.
            if (secondary == null || secondary.checkServerTrusted(chain, authType, "login.sso.example") == null) {
                throw primaryException;
            }
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Primary issuers come first and duplicates are kept; for example, 3 primary plus 2
        // secondary issuers give 5 entries.
        Collection<X509Certificate> issuers = new ArrayList<>();
        X509Certificate[] primaryIssuers = primaryTrustManager.getAcceptedIssuers();
        primaryIssuers.getClass();
        CollectionsKt.addAll(issuers, primaryIssuers);
        X509TrustManager secondary = secondaryTrustManager;
        if (secondary != null) {
            X509Certificate[] secondaryIssuers = secondary.getAcceptedIssuers();
            secondaryIssuers.getClass();
            CollectionsKt.addAll(issuers, secondaryIssuers);
        }
        return issuers.toArray(new X509Certificate[0]);
    }
}
