/*
 * Provides AuthApiGateway to Dagger by combining AuthModule with an OkHttpClient taken from a
 * provider. create() stores both, and each get() fetches the client and hands it, with the module,
 * to the static authApiGateway helper. That helper calls the module and throws
 * NullPointerException on a null result.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApiGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AuthModule_AuthApiGatewayFactory implements Factory<AuthApiGateway> {

    private final AuthModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private AuthModule_AuthApiGatewayFactory(
            AuthModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public AuthApiGateway get() {
        // The client is read from its provider at call time, not at construction, so the factory
        // can exist before any client is built.
        return authApiGateway(this.module, this.okHttpClientProvider.get());
    }

    public static AuthModule_AuthApiGatewayFactory create(
            AuthModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new AuthModule_AuthApiGatewayFactory(module, okHttpClientProvider);
    }

    public static AuthApiGateway authApiGateway(AuthModule instance, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(instance.authApiGateway(okHttpClient));
    }
}
