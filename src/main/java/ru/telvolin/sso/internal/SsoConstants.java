/*
 * Central endpoint and identifier constants for the SSO flow. The URL methods build https
 * addresses from SsoServiceLocator.authHost on every call, so they use whatever host is set at
 * call time. The static fields hold the JSON media type, the service types, the authorize path
 * segments, the platform account and a set of host names.
 */
package ru.telvolin.sso.internal;

import android.accounts.Account;

import androidx.annotation.NonNull;

import java.util.Set;

import kotlin.collections.SetsKt;

import okhttp3.MediaType;

public abstract class SsoConstants {

    @NonNull
    public static String revokeUrl() {
        StringBuilder sb = new StringBuilder("https://");
        sb.append(SsoServiceLocator.authHost);
        sb.append("/oauth2/idt/revoke");
        return sb.toString();
    }

    @NonNull
    public static String configureUrl() {
        // Revoke and challenge sit directly under /oauth2, while configure, authorizationlog,
        // validate and uuid sit under /amserver.
        StringBuilder sb = new StringBuilder("https://");
        sb.append(SsoServiceLocator.authHost);
        sb.append("/amserver/sso/main/configure.json");
        return sb.toString();
    }

    @NonNull
    public static String authorizationLogUrl() {
        StringBuilder sb = new StringBuilder("https://");
        sb.append(SsoServiceLocator.authHost);
        sb.append("/amserver/rest/authorizationlog");
        return sb.toString();
    }

    @NonNull
    public static String validateTokenUrl() {
        StringBuilder sb = new StringBuilder("https://");
        sb.append(SsoServiceLocator.authHost);
        sb.append("/amserver/oauth2/idt/validate");
        return sb.toString();
    }

    @NonNull
    public static String challengeUrl() {
        StringBuilder sb = new StringBuilder("https://");
        sb.append(SsoServiceLocator.authHost);
        sb.append("/oauth2/idt/web/challenge");
        return sb.toString();
    }

    @NonNull
    public static String uuidUrl() {
        StringBuilder sb = new StringBuilder("https://");
        sb.append(SsoServiceLocator.authHost);
        sb.append("/amserver/rest/uuid");
        return sb.toString();
    }

    /**
     * Parsed once, when the class loads.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.get("application/json");

    /** Supported service types for SSO. */
    @NonNull public static final Set<String> SERVICE_TYPES = SetsKt.setOf("ssom");

    /** SSO path segments: /amserver/oauth2/authorize */
    @NonNull public static final String[] SSO_PATH_SEGMENTS = {"amserver", "oauth2", "authorize"};

    /** MTC Account constants. */
    @NonNull
    public static final Account MTS_ACCOUNT = new Account("MTC", "ru.telvolin.app");

    /**
     * Exactly three host names, held in a set so lookups ignore order and duplicates.
     */
    @NonNull
    public static final Set<String> HOST_NAMES =
        SetsKt.setOf("login.provider.example", "auth.partner.example", "gosuslugi.ru");
}
