/*
 * Supplies AuthProvider from ResidentModule and a Context. The component uses the static
 * authProvider method when building ProfileProvider. get() fetches the context anew on each call.
 */
package com.ub.smartresident.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.resident.auth.di.AuthProvider;

public final class ResidentModule_AuthProviderFactory implements Factory<AuthProvider> {
    private final ResidentModule module;
    private final Provider<Context> contextProvider;

    private ResidentModule_AuthProviderFactory(ResidentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthProvider get() {
        return authProvider(module, contextProvider.get());
    }

    public static ResidentModule_AuthProviderFactory create(ResidentModule module, Provider<Context> contextProvider) {
        return new ResidentModule_AuthProviderFactory(module, contextProvider);
    }

    public static AuthProvider authProvider(ResidentModule instance, Context context) {
        // A null result from the module method is turned into a NullPointerException here instead
        // of being returned.
        return Preconditions.checkNotNullFromProvides(instance.authProvider(context));
    }
}
