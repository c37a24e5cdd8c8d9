/*
 * Supplies CallProvider by passing ResidentModule an OkHttpClient, a MessagingProvider, an
 * IntercomRepositoryMediatorProvider and a ToolProvider. The component reaches the static
 * callProvider method only through its cached switching provider, so in that path this runs once
 * per component. The instance form built by create resolves all four inputs through providers on
 * each get(), with no caching of its own.
 */
package com.ub.smartresident.di;

import com.ub.smartresident.call.di.CallProvider;
import com.ub.smartresident.core.messaging.di.MessagingProvider;
import com.ub.smartresident.core.utils.di.tools.ToolProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.intercom.repo.mediator.di.IntercomRepositoryMediatorProvider;

public final class ResidentModule_CallProviderFactory implements Factory<CallProvider> {
    private final ResidentModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<MessagingProvider> messagingProvider;
    private final Provider<IntercomRepositoryMediatorProvider> intercomRepositoryProvider;
    private final Provider<ToolProvider> toolProvider;

    private ResidentModule_CallProviderFactory(ResidentModule module, Provider<OkHttpClient> clientProvider, Provider<MessagingProvider> messagingProvider, Provider<IntercomRepositoryMediatorProvider> intercomRepositoryProvider, Provider<ToolProvider> toolProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.messagingProvider = messagingProvider;
        this.intercomRepositoryProvider = intercomRepositoryProvider;
        this.toolProvider = toolProvider;
    }

    @Override
    public CallProvider get() {
        // The four inputs are resolved left to right: client, messaging, intercom, then tool. If
        // an earlier provider throws, the later ones are not reached.
        return callProvider(module, clientProvider.get(), messagingProvider.get(), intercomRepositoryProvider.get(), toolProvider.get());
    }

    public static ResidentModule_CallProviderFactory create(ResidentModule module, Provider<OkHttpClient> clientProvider, Provider<MessagingProvider> messagingProvider, Provider<IntercomRepositoryMediatorProvider> intercomRepositoryProvider, Provider<ToolProvider> toolProvider) {
        return new ResidentModule_CallProviderFactory(module, clientProvider, messagingProvider, intercomRepositoryProvider, toolProvider);
    }

    public static CallProvider callProvider(ResidentModule instance, OkHttpClient client, MessagingProvider messagingProvider, IntercomRepositoryMediatorProvider intercomRepositoryProvider, ToolProvider toolProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
        // caching wrapper in the component never stores a null.
        return Preconditions.checkNotNullFromProvides(instance.callProvider(client, messagingProvider, intercomRepositoryProvider, toolProvider));
    }
}
