/*
 * Sets up storage for a call password from three parts: a private SharedPreferences file, an
 * SSOCipher and the shared coroutine dispatchers. The static logDebug helper sends debug messages,
 * prefixed with "[CallPassword]", to the SDK-wide logger under the WEBVIEW category.
 */
package ru.telvolin.sso.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import ru.telvolin.sso.data.SSOCipher;
import ru.telvolin.sso.logger.SSOLog;
import ru.telvolin.sso.logger.SSOLogCategory;
import ru.telvolin.sso.logger.SSOLogger;
import ru.telvolin.sso.network.tls.TLSProvider;

/**
 * Хранилище пароля звонка.
 */
public final class CallPasswordStore implements CallPasswordStorage {

    public final SharedPreferences prefs;
    public final SSOCipher repository;
    public final CoroutineDispatchers dispatcher;

    public CallPasswordStore(
        @NonNull Context context,
        @NonNull SSOCipher repository
    ) {
        // The dispatcher comes from the shared CoroutineDispatchers instance, not from the caller.
        CoroutineDispatchers dispatcher = CoroutineDispatchers.instance;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.prefs = context.getSharedPreferences("sso_call_password", Context.MODE_PRIVATE);
    }

    public static void logDebug(@NonNull String message) {
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        SSOLogger logger = SsoServiceLocator.logger;
        // With no logger set in SsoServiceLocator, the message is dropped.
        if (logger != null) {
            logger.log(
                new SSOLog.Debug("[CallPassword] " + message, SSOLogCategory.WEBVIEW)
            );
        }
    }

}
