/*
 * Coroutine exception handler that reports uncaught coroutine failures to the service locator's
 * logger as errors in the COROUTINES category. When no logger is set, the exception is dropped
 * here without any output.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.telvolin.sso.logger.SSOLog;
import ru.telvolin.sso.logger.SSOLogCategory;
import ru.telvolin.sso.logger.SSOLogger;
import ru.telvolin.sso.network.tls.TLSProvider;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    /**
     * The caller supplies the key, and it must be the CoroutineExceptionHandler key for a
     * coroutine context to find this element.
     */
    public CoroutineErrorHandler(@NonNull CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(@Nullable CoroutineContext context, @NonNull Throwable throwable) {
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        SSOLogger logger = SsoServiceLocator.logger;
        if (logger != null) {
            // Falls back to a fixed message when the throwable has no localized message. The
            // throwable itself is always attached to the log entry.
            String msg = throwable.getLocalizedMessage();
            if (msg == null) {
                msg = "Coroutine exception";
            }
            logger.log(new SSOLog.Error(msg, SSOLogCategory.COROUTINES, throwable));
        }
    }
}
