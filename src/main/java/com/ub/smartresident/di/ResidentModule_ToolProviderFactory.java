/*
 * Supplies ToolProvider from ResidentModule and a Context. The component uses the static
 * toolProvider method only while constructing its CallProvider.
 */
package com.ub.smartresident.di;

import android.content.Context;

import com.ub.smartresident.core.utils.di.tools.ToolProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResidentModule_ToolProviderFactory implements Factory<ToolProvider> {
    private final ResidentModule module;
    private final Provider<Context> contextProvider;

    private ResidentModule_ToolProviderFactory(ResidentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ToolProvider get() {
        // The context provider is queried on every call, and each call asks the module again.
        return toolProvider(module, contextProvider.get());
    }

    public static ResidentModule_ToolProviderFactory create(ResidentModule module, Provider<Context> contextProvider) {
        return new ResidentModule_ToolProviderFactory(module, contextProvider);
    }

    public static ToolProvider toolProvider(ResidentModule instance, Context context) {
        // A null result from the module method throws NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.toolProvider(context));
    }
}
