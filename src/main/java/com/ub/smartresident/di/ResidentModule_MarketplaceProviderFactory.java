/*
 * Supplies MarketplaceProvider from ResidentModule, given a Context, an OkHttpClient and a
 * LocalDataRepository. The component calls the static marketplaceProvider method on each
 * feature-map request. The instance form from create resolves its three inputs through providers
 * on every get().
 */
package com.ub.smartresident.di;

import android.content.Context;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.di.MarketplaceProvider;

public final class ResidentModule_MarketplaceProviderFactory implements Factory<MarketplaceProvider> {
    private final ResidentModule module;
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<LocalDataRepository> localDataRepositoryProvider;

    private ResidentModule_MarketplaceProviderFactory(ResidentModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<LocalDataRepository> localDataRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.localDataRepositoryProvider = localDataRepositoryProvider;
    }

    @Override
    public MarketplaceProvider get() {
        // Inputs are fetched in order: context, client, local data repository. There is no
        // caching, so each get() produces a new module call.
        return marketplaceProvider(module, contextProvider.get(), clientProvider.get(), localDataRepositoryProvider.get());
    }

    public static ResidentModule_MarketplaceProviderFactory create(ResidentModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<LocalDataRepository> localDataRepositoryProvider) {
        return new ResidentModule_MarketplaceProviderFactory(module, contextProvider, clientProvider, localDataRepositoryProvider);
    }

    public static MarketplaceProvider marketplaceProvider(ResidentModule instance, Context context, OkHttpClient client, LocalDataRepository localDataRepository) {
        // checkNotNullFromProvides converts a null module result into a NullPointerException,
        // keeping null out of the feature map.
        return Preconditions.checkNotNullFromProvides(instance.marketplaceProvider(context, client, localDataRepository));
    }
}
