/*
 * Supplies IntercomRepositoryMediatorProvider from ResidentModule, given an OkHttpClient and a
 * LocalRepository. The component calls the static method both when filling its feature map and
 * when building its CallProvider. Those are separate module calls.
 */
package com.ub.smartresident.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.core.repositories.LocalRepository;
import ru.telvolin.vdome.resident.intercom.repo.mediator.di.IntercomRepositoryMediatorProvider;

public final class ResidentModule_IntercomRepositoryProviderFactory implements Factory<IntercomRepositoryMediatorProvider> {
    private final ResidentModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<LocalRepository> localRepositoryProvider;

    private ResidentModule_IntercomRepositoryProviderFactory(ResidentModule module, Provider<OkHttpClient> clientProvider, Provider<LocalRepository> localRepositoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public IntercomRepositoryMediatorProvider get() {
        // Both providers are queried on every call, client first, and nothing is cached here.
        return intercomRepositoryProvider(module, clientProvider.get(), localRepositoryProvider.get());
    }

    public static ResidentModule_IntercomRepositoryProviderFactory create(ResidentModule module, Provider<OkHttpClient> clientProvider, Provider<LocalRepository> localRepositoryProvider) {
        return new ResidentModule_IntercomRepositoryProviderFactory(module, clientProvider, localRepositoryProvider);
    }

    public static IntercomRepositoryMediatorProvider intercomRepositoryProvider(ResidentModule instance, OkHttpClient client, LocalRepository localRepository) {
        // A module method returning null triggers a NullPointerException here instead of a null
        // result.
        return Preconditions.checkNotNullFromProvides(instance.intercomRepositoryProvider(client, localRepository));
    }
}
