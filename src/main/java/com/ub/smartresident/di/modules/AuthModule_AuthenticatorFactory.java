/*
 * Produces the OkHttp Authenticator binding from AuthModule and three dependency providers: a
 * LocalDataRepository, a RestApiAuthenticatorGateway and a RestApiAuthenticatorOriginal. create()
 * captures the module and providers without resolving them. Each get() resolves all three and
 * passes them to the static authenticator helper, which calls AuthModule.authenticator and rejects
 * a null return.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorGateway;
import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorOriginal;
import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Authenticator;

public final class AuthModule_AuthenticatorFactory implements Factory<Authenticator> {

    private final AuthModule module;

    /**
     * Providers are stored instead of values, so none of the three dependencies is created until
     * an Authenticator is requested.
     */
    private final Provider<LocalDataRepository> localDataRepositoryProvider;

    private final Provider<RestApiAuthenticatorGateway> apiAuthenticatorGatewayProvider;

    private final Provider<RestApiAuthenticatorOriginal> originalApiAuthenticatorProvider;

    private AuthModule_AuthenticatorFactory(
            AuthModule module,
            Provider<LocalDataRepository> localDataRepositoryProvider,
            Provider<RestApiAuthenticatorGateway> apiAuthenticatorGatewayProvider,
            Provider<RestApiAuthenticatorOriginal> originalApiAuthenticatorProvider) {
        this.module = module;
        this.localDataRepositoryProvider = localDataRepositoryProvider;
        this.apiAuthenticatorGatewayProvider = apiAuthenticatorGatewayProvider;
        this.originalApiAuthenticatorProvider = originalApiAuthenticatorProvider;
    }

    @Override
    public Authenticator get() {
        // Java evaluates arguments left to right, so the repository is obtained before the gateway
        // and the original authenticator, and an exception from an earlier provider means the
        // later ones are never called.
        return authenticator(
                this.module,
                this.localDataRepositoryProvider.get(),
                this.apiAuthenticatorGatewayProvider.get(),
                this.originalApiAuthenticatorProvider.get());
    }

    public static AuthModule_AuthenticatorFactory create(
            AuthModule module,
            Provider<LocalDataRepository> localDataRepositoryProvider,
            Provider<RestApiAuthenticatorGateway> apiAuthenticatorGatewayProvider,
            Provider<RestApiAuthenticatorOriginal> originalApiAuthenticatorProvider) {
        return new AuthModule_AuthenticatorFactory(
                module,
                localDataRepositoryProvider,
                apiAuthenticatorGatewayProvider,
                originalApiAuthenticatorProvider);
    }

    /**
     * Static entry for callers that already hold the three dependencies; it bypasses the providers
     * entirely but keeps the same null check.
     */
    public static Authenticator authenticator(
            AuthModule instance,
            LocalDataRepository localDataRepository,
            RestApiAuthenticatorGateway apiAuthenticatorGateway,
            RestApiAuthenticatorOriginal originalApiAuthenticator) {
        return Preconditions.checkNotNullFromProvides(
                instance.authenticator(
                        localDataRepository, apiAuthenticatorGateway, originalApiAuthenticator));
    }
}
