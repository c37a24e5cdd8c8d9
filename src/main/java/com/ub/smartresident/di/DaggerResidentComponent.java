/*
 * Builds the ResidentComponent, whose one job is to return a map from feature-provider interface
 * classes to provider instances. The builder collects five required inputs, rejecting null at each
 * setter, and build() checks that all were set before creating ResidentComponentImpl with a new
 * ResidentModule. MessagingProvider and CallProvider are wrapped in DoubleCheck, so each is
 * created on first use and then reused for the life of the component. The other five map entries
 * are obtained again from the module factories on every map request. Building a CallProvider pulls
 * the cached MessagingProvider plus freshly obtained intercom and tool providers.
 */
package com.ub.smartresident.di;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.ub.smartresident.call.di.CallProvider;
import com.ub.smartresident.core.messaging.di.MessagingProvider;
import com.ub.smartresident.core.utils.di.tools.ToolProvider;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.OkHttpClient;

import ru.telvolin.resident.auth.di.AuthProvider;
import ru.telvolin.vdome.core.di.FeatureProvider;
import ru.telvolin.vdome.core.repositories.LocalRepository;
import ru.telvolin.vdome.resident.access.AccessProvider;
import ru.telvolin.vdome.resident.intercom.contacts.ContactsProvider;
import ru.telvolin.vdome.resident.intercom.repo.mediator.di.IntercomRepositoryMediatorProvider;
import ru.telvolin.vdome.resident.marketplace.di.MarketplaceProvider;
import ru.telvolin.vdome.resident.profile.di.ProfileProvider;

/**
 * The constructor is private, so builder() is the only way in.
 */
public final class DaggerResidentComponent {
    private DaggerResidentComponent() {
    }

    /**
     * Each call returns a separate builder, and components from different builders share no cached
     * providers.
     */
    public static ResidentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Fields start null and stay null until their setter runs, which is how build() tells which
     * inputs are missing.
     */
    private static final class Builder implements ResidentComponent.Builder {
        private Context context;
        private OkHttpClient okhttpClient;
        private LocalRepository localRepository;
        private LocalDataRepository localDataRepository;
        private RemoteDataRepository remoteDataRepository;

        @Override
        public Builder context(Context context) {
            // checkNotNull throws at the setter, so a null argument fails here rather than later
            // at build time; returning this allows chained calls.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder okhttpClient(OkHttpClient okhttpClient) {
            this.okhttpClient = Preconditions.checkNotNull(okhttpClient);
            return this;
        }

        @Override
        public Builder localRepository(LocalRepository localRepository) {
            this.localRepository = Preconditions.checkNotNull(localRepository);
            return this;
        }

        @Override
        public Builder localDataRepository(LocalDataRepository localDataRepository) {
            this.localDataRepository = Preconditions.checkNotNull(localDataRepository);
            return this;
        }

        @Override
        public Builder remoteDataRepository(RemoteDataRepository remoteDataRepository) {
            this.remoteDataRepository = Preconditions.checkNotNull(remoteDataRepository);
            return this;
        }

        @Override
        public ResidentComponent build() {
            // Each check throws IllegalStateException naming the class whose setter was never
            // called. Checks run in this order, so if both context and okhttpClient are missing,
            // the error names Context.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(okhttpClient, OkHttpClient.class);
            Preconditions.checkBuilderRequirement(localRepository, LocalRepository.class);
            Preconditions.checkBuilderRequirement(localDataRepository, LocalDataRepository.class);
            Preconditions.checkBuilderRequirement(remoteDataRepository, RemoteDataRepository.class);
            // A new ResidentModule is created per build, and that one module instance is passed to
            // every factory call of this component.
            return new ResidentComponentImpl(new ResidentModule(), context, okhttpClient, localRepository, localDataRepository, remoteDataRepository);
        }
    }

    private static final class ResidentComponentImpl implements ResidentComponent {
        private final ResidentModule residentModule;

        /**
         * Self-reference handed to each SwitchingProvider, so the providers can read this
         * component's fields and methods when get() runs.
         */
        private final ResidentComponentImpl residentComponentImpl = this;

        /**
         * Assigned in initialize, not at declaration. SwitchingProvider case 1 reads this field,
         * so it must be set before callProvider is first resolved.
         */
        Provider<MessagingProvider> messagingProvider;

        Provider<CallProvider> callProvider;

        private final OkHttpClient okhttpClient;

        private final LocalRepository localRepository;

        private final Context context;

        private final RemoteDataRepository remoteDataRepository;

        private final LocalDataRepository localDataRepository;

        ResidentComponentImpl(ResidentModule residentModuleParam, Context contextParam, OkHttpClient okhttpClientParam, LocalRepository localRepositoryParam, LocalDataRepository localDataRepositoryParam, RemoteDataRepository remoteDataRepositoryParam) {
            this.residentModule = residentModuleParam;
            this.okhttpClient = okhttpClientParam;
            this.localRepository = localRepositoryParam;
            this.context = contextParam;
            this.remoteDataRepository = remoteDataRepositoryParam;
            this.localDataRepository = localDataRepositoryParam;

            // initialize runs last, after every field is assigned, because the switching providers
            // read residentModule and okhttpClient when they are resolved.
            initialize(residentModuleParam, contextParam, okhttpClientParam, localRepositoryParam, localDataRepositoryParam, remoteDataRepositoryParam);
        }

        /**
         * No caching here: each call asks the module again. For example, one map request followed
         * by a first CallProvider resolution calls the module for this provider twice.
         */
        IntercomRepositoryMediatorProvider intercomRepositoryMediatorProvider() {
            return ResidentModule_IntercomRepositoryProviderFactory.intercomRepositoryProvider(residentModule, okhttpClient, localRepository);
        }

        ToolProvider toolProvider() {
            return ResidentModule_ToolProviderFactory.toolProvider(residentModule, context);
        }

        ContactsProvider contactsProvider() {
            return ResidentModule_ContactsProviderFactory.contactsProvider(residentModule, context, okhttpClient, remoteDataRepository, localDataRepository);
        }

        MarketplaceProvider marketplaceProvider() {
            return ResidentModule_MarketplaceProviderFactory.marketplaceProvider(residentModule, context, okhttpClient, localDataRepository);
        }

        AccessProvider accessProvider() {
            return ResidentModule_AccessRequestProviderFactory.accessRequestProvider(residentModule, okhttpClient, localDataRepository);
        }

        AuthProvider authProvider() {
            return ResidentModule_AuthProviderFactory.authProvider(residentModule, context);
        }

        ProfileProvider profileProvider() {
            // AuthProvider is obtained fresh inside this call and used only as a profile input; it
            // is not placed in the feature map.
            return ResidentModule_ProfileProviderFactory.profileProvider(residentModule, context, authProvider(), localRepository);
        }

        /**
         * Each call builds a new seven-entry map in insertion order, running every factory.
         * messagingProvider.get() runs before callProvider.get(), so the first call creates the
         * MessagingProvider, then reuses it inside the CallProvider. The keys are distinct, so
         * ImmutableMap's duplicate-key error cannot occur.
         */
        ImmutableMap<Class<?>, Object> mapOfClassOfObjectAndFeatureProviderBuilder() {
            return ImmutableMap.<Class<?>, Object>builderWithExpectedSize(7).put(MessagingProvider.class, messagingProvider.get()).put(IntercomRepositoryMediatorProvider.class, intercomRepositoryMediatorProvider()).put(CallProvider.class, callProvider.get()).put(ContactsProvider.class, contactsProvider()).put(MarketplaceProvider.class, marketplaceProvider()).put(AccessProvider.class, accessProvider()).put(ProfileProvider.class, profileProvider()).build();
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ResidentModule residentModuleParam, final Context contextParam, final OkHttpClient okhttpClientParam, final LocalRepository localRepositoryParam, final LocalDataRepository localDataRepositoryParam, final RemoteDataRepository remoteDataRepositoryParam) {
            // Ids 0 and 1 select the branch in SwitchingProvider.get(). DoubleCheck keeps the
            // first result and returns it on later calls, so each of these two providers exists
            // once per component.
            this.messagingProvider = DoubleCheck.provider(new SwitchingProvider<>(residentComponentImpl, 0));

            this.callProvider = DoubleCheck.provider(new SwitchingProvider<>(residentComponentImpl, 1));
        }

        @Override
        public Map<Class<?>, FeatureProvider> getFeatureProvidersByClass() {

            // The raw cast relies on every map value implementing FeatureProvider, because the map
            // is typed with Object values.
            return (Map) mapOfClassOfObjectAndFeatureProviderBuilder();
        }

        /**
         * A single provider class serves both cached bindings; the id chosen at construction
         * decides what get() builds.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ResidentComponentImpl residentComponentImpl;

            private final int id;

            SwitchingProvider(ResidentComponentImpl residentComponentImpl, int id) {
                this.residentComponentImpl = residentComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {

                // Only ids 0 and 1 are handled. Any other id throws AssertionError carrying that
                // id.
                switch (id) {
                    case 0: // com.ub.smartresident.core.messaging.di.MessagingProvider 
                    {

                        return (T) ResidentModule_MessagingProviderFactory.messagingProvider(residentComponentImpl.residentModule);
                    }

                    case 1: // com.ub.smartresident.call.di.CallProvider 
                    {

                        // Uses the same cached MessagingProvider instance that appears in the
                        // feature map, but gets new intercom and tool providers for this one
                        // construction.
                        return (T) ResidentModule_CallProviderFactory.callProvider(residentComponentImpl.residentModule, residentComponentImpl.okhttpClient, residentComponentImpl.messagingProvider.get(), residentComponentImpl.intercomRepositoryMediatorProvider(), residentComponentImpl.toolProvider());
                    }

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
