/*
 * Assembles the auth feature's object graph. Callers get a Builder from builder() and supply six
 * required values. build() then creates an AuthComponentImpl that holds those values together with
 * new AuthModule and HttpModule instances. The component hands out an AuthFragmentFactory, wired
 * from a view model and an SSO fragment factory, and a RefreshToken backed by RefreshSsoTokenImpl.
 * Objects are built anew on each request except the SSO completion listener, which initialize
 * wraps in DoubleCheck so that every consumer in the component gets the same listener object.
 */
package ru.telvolin.resident.auth.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.estate.common.auth.di.SsoAuthProvider;
import ru.telvolin.estate.common.auth.ui.SsoAuthFragmentFactory;
import ru.telvolin.resident.auth.OnAuthCancelled;
import ru.telvolin.resident.auth.OnAuthComplete;
import ru.telvolin.resident.auth.interactor.AuthorizeViaSsoImpl;
import ru.telvolin.resident.auth.interactor.RefreshSsoTokenImpl;
import ru.telvolin.resident.auth.interactor.RefreshToken;
import ru.telvolin.resident.auth.ui.AuthFragmentFactory;
import ru.telvolin.resident.auth.ui.AuthViewModel;
import ru.telvolin.vdome.core.repositories.LocalRepository;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerAuthComponent {
    private DaggerAuthComponent() {
    }

    // Returns a new, empty builder each time, so separate builders share no state.
    public static AuthComponent.Builder builder() {
        return new Builder();
    }

    // Holds the six required inputs until build(). Each setter rejects null at once through
    // checkNotNull and returns this for chaining. Calling a setter twice keeps the last value.
    private static final class Builder implements AuthComponent.Builder {
        private Context context;

        private int[] sslCertificates;

        private LocalRepository localRepository;

        private OkHttpClient httpClient;

        private OnAuthComplete onAuthComplete;

        private OnAuthCancelled onAuthCancelled;

        @Override
        public Builder context(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder sslCertificates(int... sslCertificates) {
            this.sslCertificates = Preconditions.checkNotNull(sslCertificates);
            return this;
        }

        @Override
        public Builder localRepository(LocalRepository localRepository) {
            this.localRepository = Preconditions.checkNotNull(localRepository);
            return this;
        }

        @Override
        public Builder httpClient(OkHttpClient httpClient) {
            this.httpClient = Preconditions.checkNotNull(httpClient);
            return this;
        }

        @Override
        public Builder onAuthComplete(OnAuthComplete onAuthComplete) {
            this.onAuthComplete = Preconditions.checkNotNull(onAuthComplete);
            return this;
        }

        @Override
        public Builder onAuthCancelled(OnAuthCancelled onAuthCancelled) {
            this.onAuthCancelled = Preconditions.checkNotNull(onAuthCancelled);
            return this;
        }

        /**
         * Throws IllegalStateException if any setter was never called. The checks run in the order
         * listed, so the first missing input is the one reported. The two modules need no input
         * and are created here.
         */
        @Override
        public AuthComponent build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(sslCertificates, int[].class);
            Preconditions.checkBuilderRequirement(localRepository, LocalRepository.class);
            Preconditions.checkBuilderRequirement(httpClient, OkHttpClient.class);
            Preconditions.checkBuilderRequirement(onAuthComplete, OnAuthComplete.class);
            Preconditions.checkBuilderRequirement(onAuthCancelled, OnAuthCancelled.class);
            return new AuthComponentImpl(new AuthModule(), new AuthModule.HttpModule(), context, sslCertificates, localRepository, httpClient, onAuthComplete, onAuthCancelled);
        }
    }

    // Stores the builder's inputs in final fields. Each accessor below builds its objects on
    // demand from these fields.
    private static final class AuthComponentImpl implements AuthComponent {
        private final AuthModule.HttpModule httpModule;

        private final AuthComponentImpl authComponentImpl = this;

        private final Context context;

        private final LocalRepository localRepository;

        private final OkHttpClient httpClient;

        private final AuthModule authModule;

        private final int[] sslCertificates;

        private final OnAuthComplete onAuthComplete;

        private final OnAuthCancelled onAuthCancelled;

        /**
         * Assigned once in initialize. Through the DoubleCheck wrapper, the first get() creates
         * the listener and every later get() returns that same instance.
         */
        Provider<AuthorizeViaSsoImpl.SsoAuthListener> ssoAuthCompletionListenerProvider;

        AuthComponentImpl(AuthModule authModuleParam, AuthModule.HttpModule httpModuleParam,
                          Context contextParam, int[] sslCertificatesParam,
                          LocalRepository localRepositoryParam, OkHttpClient httpClientParam,
                          OnAuthComplete onAuthCompleteParam, OnAuthCancelled onAuthCancelledParam) {
            this.localRepository = localRepositoryParam;
            this.authModule = authModuleParam;
            this.onAuthComplete = onAuthCompleteParam;
            this.onAuthCancelled = onAuthCancelledParam;
            this.context = contextParam;
            this.sslCertificates = sslCertificatesParam;
            this.httpModule = httpModuleParam;
            this.httpClient = httpClientParam;
            // This runs last in the constructor, so the scoped listener provider exists before any
            // accessor can call ssoAuthCompletionListenerProvider.get().
            initialize(authModuleParam, httpModuleParam, contextParam, sslCertificatesParam, localRepositoryParam, httpClientParam, onAuthCompleteParam, onAuthCancelledParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AuthModule authModuleParam,
                                final AuthModule.HttpModule httpModuleParam, final Context contextParam,
                                final int[] sslCertificatesParam,
                                final LocalRepository localRepositoryParam,
                                final OkHttpClient httpClientParam,
                                final OnAuthComplete onAuthCompleteParam,
                                final OnAuthCancelled onAuthCancelledParam) {
            // This is the only caching in the component. Without DoubleCheck, authorizeViaSsoImpl
            // and ssoAuthProvider would each receive a distinct listener.
            this.ssoAuthCompletionListenerProvider = DoubleCheck.provider(AuthModule_SsoAuthCompletionListenerFactory.create(authModuleParam));
        }

        @Override
        public AuthFragmentFactory getAuthFragmentFactory() {
            // Each call creates a new view model and a new SSO fragment factory. Two fragment
            // factories from the same component share only the scoped listener, the stored inputs
            // and the modules.
            return new AuthFragmentFactory(authViewModel(), ssoAuthFragmentFactory());
        }

        @Override
        public RefreshToken getRefreshSsoToken() {
            // Returns the concrete RefreshSsoTokenImpl through the RefreshToken interface,
            // building a new one with a new RefreshApi on each call.
            return refreshSsoTokenImpl();
        }

        AuthorizeViaSsoImpl authorizeViaSsoImpl() {
            // Gson comes from calling the module directly rather than a cached provider, so each
            // authorizer gets whatever AuthModule.gson() returns on that call.
            return new AuthorizeViaSsoImpl(ssoAuthCompletionListenerProvider.get(), localRepository, AuthModule_GsonFactory.gson(authModule));
        }

        AuthViewModel authViewModel() {
            // Combines a new authorizer with the two callbacks stored from the builder.
            return new AuthViewModel(authorizeViaSsoImpl(), onAuthComplete, onAuthCancelled);
        }

        SsoAuthProvider ssoAuthProvider() {
            // Passes the stored certificate array and the scoped listener, so this provider and
            // every AuthorizeViaSsoImpl from the component hold the same listener.
            return AuthModule_SsoAuthProviderFactory.ssoAuthProvider(authModule, context, ssoAuthCompletionListenerProvider.get(), sslCertificates);
        }

        SsoAuthFragmentFactory ssoAuthFragmentFactory() {
            // Builds a new SsoAuthProvider on every call before asking the module for the fragment
            // factory.
            return AuthModule_SsoAuthFragmentFactoryFactory.ssoAuthFragmentFactory(authModule, ssoAuthProvider());
        }

        RefreshSsoTokenImpl.RefreshApi refreshApi() {
            // Uses the builder's OkHttpClient with the HttpModule created in build(), and produces
            // a new RefreshApi per call.
            return AuthModule_HttpModule_RefreshApiFactory.refreshApi(httpModule, httpClient);
        }

        RefreshSsoTokenImpl refreshSsoTokenImpl() {
            // The same LocalRepository reference is also given to AuthorizeViaSsoImpl, so token
            // refresh and SSO login share one repository.
            return new RefreshSsoTokenImpl(refreshApi(), localRepository);
        }
    }
}
