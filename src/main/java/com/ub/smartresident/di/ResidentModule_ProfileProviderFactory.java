/*
 * Supplies ProfileProvider from ResidentModule, given a Context, an AuthProvider and a
 * LocalRepository. In the component, the AuthProvider argument comes from a fresh call to the auth
 * factory each time, and the static method runs on every feature-map request. The instance form
 * created by create resolves all three inputs through providers per get().
 */
package com.ub.smartresident.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.resident.auth.di.AuthProvider;
import ru.telvolin.vdome.core.repositories.LocalRepository;
import ru.telvolin.vdome.resident.profile.di.ProfileProvider;

public final class ResidentModule_ProfileProviderFactory implements Factory<ProfileProvider> {
    private final ResidentModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AuthProvider> authProvider;
    private final Provider<LocalRepository> localRepositoryProvider;

    private ResidentModule_ProfileProviderFactory(ResidentModule module, Provider<Context> contextProvider, Provider<AuthProvider> authProvider, Provider<LocalRepository> localRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ProfileProvider get() {
        // Inputs are resolved in order: context, auth provider, local repository. Nothing is
        // cached between calls.
        return profileProvider(module, contextProvider.get(), authProvider.get(), localRepositoryProvider.get());
    }

    public static ResidentModule_ProfileProviderFactory create(ResidentModule module, Provider<Context> contextProvider, Provider<AuthProvider> authProvider, Provider<LocalRepository> localRepositoryProvider) {
        return new ResidentModule_ProfileProviderFactory(module, contextProvider, authProvider, localRepositoryProvider);
    }

    public static ProfileProvider profileProvider(ResidentModule instance, Context context, AuthProvider authProvider, LocalRepository localRepository) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
        // null ProfileProvider reaches the caller.
        return Preconditions.checkNotNullFromProvides(instance.profileProvider(context, authProvider, localRepository));
    }
}
