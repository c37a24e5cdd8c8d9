/*
 * Supplies the dependencies of the web-via-app SSO screen as an SsoComponent. Two values are fixed
 * at construction: the account repository holder from SsoServiceLocator and the identity token
 * repository from the activity's lazy. The other getters read SsoServiceLocator, or the activity,
 * on each call. getNetworkConfig and getDeviceInfo build new objects every time.
 */
package ru.telvolin.sso.internal;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.telvolin.sso.logger.SSOLogger;
import ru.telvolin.sso.network.tls.TLSProvider;
import ru.telvolin.sso.webfromapp.ui.SSOWebViaAppActivity;

public final class WebViaAppDependencies implements SsoComponent {

    @androidx.annotation.NonNull
    public final SSOWebViaAppActivity activity;
    public final IdentityTokenRepository identityTokenRepository;
    public final AccountRepositoryHolder sessionStore;

    public WebViaAppDependencies(
        @androidx.annotation.NonNull
        SSOWebViaAppActivity activity
    ) {
        this.activity = activity;
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        HttpClientHolder httpClientHolder = new HttpClientHolder(SsoServiceLocator.INSTANCE.getHttpClient());
        this.sessionStore = SsoServiceLocator.INSTANCE.getAccountRepositoryHolder();
        // Reading the activity's lazy here forces its creation now, so it must be buildable when
        // this object is constructed.
        this.identityTokenRepository = (IdentityTokenRepository) activity.tokenRepositoryLazy.getValue();
    }

    @NotNull
    @Override
    public SessionStore getAuthInteractor() {
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        // Not cached, so a change in the locator shows up on the next call.
        return SsoServiceLocator.INSTANCE.getAuthStateStore();
    }

    @NotNull
    @Override
    public AccountRepositoryHolder getAccountsAdapterHolder() {
        return this.sessionStore;
    }

    @Override
    public IdentityTokenRepository getIdentityTokenRepository() {
        return this.identityTokenRepository;
    }

    @NotNull
    @Override
    public AppSettings getSessionStore() {
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        return SsoServiceLocator.INSTANCE.getAppSettings();
    }

    @NotNull
    @Override
    public SSOLogger getLogger() {
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        return SsoServiceLocator.logger;
    }

    @NotNull
    @Override
    public TelemetryEventListener getWebState() {
        // Returns the activity's sessionManager field as it is at call time.
        return this.activity.sessionManager;
    }

    @Override
    public ImageSource2 getNetworkConfig() {
        // A new SessionTokenStore is created per call, so callers that need shared state must keep
        // the returned instance.
        return new SessionTokenStore();
    }

    @NotNull
    @Override
    public AnalyticsHolder getDeviceInfo() {
        // A new seamless-login source over this screen's repository is built on each call.
        NoRedirectClientHolder clientHolder = SsoServiceLocator.INSTANCE.getNoRedirectClientHolder();
        // The activity's sessionManager is passed in as well, tying the repository to this screen.
        return new SeamlessRepository(clientHolder, this.identityTokenRepository,
            SsoServiceLocator.INSTANCE.getFetchStepper(), this.activity.sessionManager);
    }

    @Override
    public ProfileCache getTokenStore() {
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        // Read from the locator on each call, like the other locator-backed getters.
        return SsoServiceLocator.INSTANCE.getProfileCache();
    }
}
