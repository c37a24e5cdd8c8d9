/*
 * Immutable holder for seven collaborators: a TelemetryMarker, an AccountApi, a
 * SuspendAccountFetcher, an ImageSource2, an IdTokenFetcher, a TelemetryEventListener and an
 * optional SSOLogger. Only the logger may be null. The other six are marked non-null and stored as
 * given.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.telvolin.sso.logger.SSOLogger;

public final class SdkDependencies {

    public final TelemetryMarker storage;
    public final AccountApi api;
    public final SuspendAccountFetcher fetcher;
    public final ImageSource2 tracker;
    public final IdTokenFetcher idTokenFetcher;
    public final TelemetryEventListener config;
    /**
     * Null here means no logger was supplied, so users of this holder need a null check before
     * logging.
     */
    public final SSOLogger ssoLogger;

    public SdkDependencies(
            @NonNull TelemetryMarker storage,
            @NonNull AccountApi api,
            @NonNull SuspendAccountFetcher fetcher,
            @NonNull ImageSource2 tracker,
            @NonNull IdTokenFetcher idTokenFetcher,
            @NonNull TelemetryEventListener config,
            @Nullable SSOLogger ssoLogger
    ) {
        this.storage = storage;
        this.api = api;
        this.fetcher = fetcher;
        this.tracker = tracker;
        this.idTokenFetcher = idTokenFetcher;
        this.config = config;
        this.ssoLogger = ssoLogger;
    }
}
