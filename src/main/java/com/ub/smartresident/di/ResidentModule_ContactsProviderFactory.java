/*
 * Supplies ContactsProvider from ResidentModule, given a Context, an OkHttpClient, and both the
 * remote and local data repositories. The component calls the static contactsProvider method each
 * time it builds its feature map, so a new module call happens per map request. The instance form
 * created by create holds four providers and queries each of them on every get().
 */
package com.ub.smartresident.di;

import android.content.Context;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.intercom.contacts.ContactsProvider;

public final class ResidentModule_ContactsProviderFactory implements Factory<ContactsProvider> {
    private final ResidentModule module;
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;
    private final Provider<LocalDataRepository> localDataRepositoryProvider;

    private ResidentModule_ContactsProviderFactory(ResidentModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<RemoteDataRepository> remoteDataRepositoryProvider, Provider<LocalDataRepository> localDataRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
        this.localDataRepositoryProvider = localDataRepositoryProvider;
    }

    @Override
    public ContactsProvider get() {
        // Inputs are resolved in parameter order: context, client, remote repository, local
        // repository. Nothing is kept between calls, so two get() calls make two module calls.
        return contactsProvider(module, contextProvider.get(), clientProvider.get(), remoteDataRepositoryProvider.get(), localDataRepositoryProvider.get());
    }

    public static ResidentModule_ContactsProviderFactory create(ResidentModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<RemoteDataRepository> remoteDataRepositoryProvider, Provider<LocalDataRepository> localDataRepositoryProvider) {
        return new ResidentModule_ContactsProviderFactory(module, contextProvider, clientProvider, remoteDataRepositoryProvider, localDataRepositoryProvider);
    }

    public static ContactsProvider contactsProvider(ResidentModule instance, Context context, OkHttpClient client, RemoteDataRepository remoteDataRepository, LocalDataRepository localDataRepository) {
        // A null from the module method causes a NullPointerException here, so the feature map
        // cannot receive a null ContactsProvider entry from this path.
        return Preconditions.checkNotNullFromProvides(instance.contactsProvider(context, client, remoteDataRepository, localDataRepository));
    }
}
