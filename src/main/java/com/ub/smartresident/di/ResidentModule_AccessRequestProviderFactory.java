/*
 * Supplies AccessProvider from ResidentModule, given an OkHttpClient and a LocalDataRepository.
 * The component calls the static accessRequestProvider method directly. The instance form, built
 * by create, instead resolves both inputs from their providers on every get().
 */
package com.ub.smartresident.di;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.access.AccessProvider;

public final class ResidentModule_AccessRequestProviderFactory implements Factory<AccessProvider> {
    private final ResidentModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<LocalDataRepository> localDataRepositoryProvider;

    private ResidentModule_AccessRequestProviderFactory(ResidentModule module, Provider<OkHttpClient> clientProvider, Provider<LocalDataRepository> localDataRepositoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.localDataRepositoryProvider = localDataRepositoryProvider;
    }

    @Override
    public AccessProvider get() {
        // Both inputs are taken from their providers on every call, in argument order, and nothing
        // is cached between calls.
        return accessRequestProvider(module, clientProvider.get(), localDataRepositoryProvider.get());
    }

    public static ResidentModule_AccessRequestProviderFactory create(ResidentModule module, Provider<OkHttpClient> clientProvider, Provider<LocalDataRepository> localDataRepositoryProvider) {
        return new ResidentModule_AccessRequestProviderFactory(module, clientProvider, localDataRepositoryProvider);
    }

    public static AccessProvider accessRequestProvider(ResidentModule instance, OkHttpClient client, LocalDataRepository localDataRepository) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null AccessProvider.
        return Preconditions.checkNotNullFromProvides(instance.accessRequestProvider(client, localDataRepository));
    }
}
