/*
 * Supplies the RefreshApi used by RefreshSsoTokenImpl by calling AuthModule.HttpModule.refreshApi
 * with an OkHttpClient. get pulls the client from its provider at call time. The static refreshApi
 * lets a caller pass a client it already holds, as DaggerAuthComponent does. A null result from
 * the module throws instead of being returned.
 */
package ru.telvolin.resident.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.resident.auth.interactor.RefreshSsoTokenImpl;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AuthModule_HttpModule_RefreshApiFactory implements Factory<RefreshSsoTokenImpl.RefreshApi> {
    private final AuthModule.HttpModule module;

    private final Provider<OkHttpClient> httpClientProvider;

    private AuthModule_HttpModule_RefreshApiFactory(AuthModule.HttpModule module,
                                                    Provider<OkHttpClient> httpClientProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
    }

    // The module is asked again on each call, so this factory caches no RefreshApi.
    @Override
    public RefreshSsoTokenImpl.RefreshApi get() {
        return refreshApi(module, httpClientProvider.get());
    }

    public static AuthModule_HttpModule_RefreshApiFactory create(AuthModule.HttpModule module,
                                                                 Provider<OkHttpClient> httpClientProvider) {
        return new AuthModule_HttpModule_RefreshApiFactory(module, httpClientProvider);
    }

    public static RefreshSsoTokenImpl.RefreshApi refreshApi(AuthModule.HttpModule instance,
                                        OkHttpClient httpClient) {
        return Preconditions.checkNotNullFromProvides(instance.refreshApi(httpClient));
    }
}
