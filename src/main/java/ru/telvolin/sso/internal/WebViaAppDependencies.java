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
        // The session store and token repository are fixed at construction. The other getters read
        // the locator on every call.
        this.activity = activity;
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        HttpClientHolder httpClientHolder = (HttpClientHolder) SsoServiceLocator.httpClientHolder.getValue();
        this.sessionStore = (AccountRepositoryHolder) SsoServiceLocator.accountRepositoryHolder.getValue();
        // Forces the activity's lazy repository, so the activity must be able to build it by this
        // point.
        this.identityTokenRepository = (IdentityTokenRepository) activity.tokenRepositoryLazy.getValue();
    }

    @NotNull
    @Override
    public SessionStore getAuthSessionStore() {
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        return (SessionStore) SsoServiceLocator.sessionStore.getValue();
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
        return (AppSettings) SsoServiceLocator.appSettings.getValue();
    }

    @NotNull
    @Override
    public SSOLogger getLogger() {
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        return SsoServiceLocator.logger;
    }

    @NotNull
    @Override
    public WebViaAppState getWebState() {
        return this.activity.webState;
    }

    @Override
    public NetworkConfig getNetworkConfig() {
        // A new helper is returned on each call.
        SSOUserAgentHelper userAgentHelper = new SSOUserAgentHelper();
        return userAgentHelper;
    }

    @NotNull
    @Override
    public AnalyticsHolder getDeviceInfo() {
        // A new repository and exchanger are built on each call.
        TokenApi tokenApi = (TokenApi) SsoServiceLocator.tokenApi.getValue();
        AccountApi accountApi = (AccountApi) SsoServiceLocator.accountApi.getValue();
        AuthRepository authRepository = new AuthRepository(tokenApi, accountApi);
        String clientId = this.activity.clientId;
        // Fails when the activity has no client id, which happens before any exchanger exists.
        if (clientId == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return new AuthCodeExchanger(authRepository, clientId);
    }

    @Override
    public ProfileCache getTokenStore() {
        TLSProvider tlsProvider = SsoServiceLocator.tlsProvider;
        return (ProfileCache) SsoServiceLocator.profileCache.getValue();
    }
}
