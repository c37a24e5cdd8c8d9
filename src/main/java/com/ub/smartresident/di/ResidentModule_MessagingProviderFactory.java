/*
 * Supplies MessagingProvider from ResidentModule with no other inputs. The component calls the
 * static method only inside its DoubleCheck-wrapped switching provider, so it runs once per
 * component there.
 */
package com.ub.smartresident.di;

import com.ub.smartresident.core.messaging.di.MessagingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResidentModule_MessagingProviderFactory implements Factory<MessagingProvider> {
    private final ResidentModule module;

    private ResidentModule_MessagingProviderFactory(ResidentModule module) {
        this.module = module;
    }

    @Override
    public MessagingProvider get() {
        return messagingProvider(module);
    }

    public static ResidentModule_MessagingProviderFactory create(ResidentModule module) {
        return new ResidentModule_MessagingProviderFactory(module);
    }

    public static MessagingProvider messagingProvider(ResidentModule instance) {
        // A null returned by the module method throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.messagingProvider());
    }
}
