/*
 * Builds the SsoAuthProvider from the AuthModule plus three inputs, each taken from its own
 * provider: a Context, the SSO completion listener and an int array of certificates. get resolves
 * the three providers in argument order and passes the values to AuthModule.ssoAuthProvider
 * through the static helper. DaggerAuthComponent calls the same helper with values it already
 * stores. A null result from the module method throws instead of being returned.
 */
package ru.telvolin.resident.auth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.estate.common.auth.di.SsoAuthProvider;
import ru.telvolin.resident.auth.interactor.AuthorizeViaSsoImpl;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AuthModule_SsoAuthProviderFactory implements Factory<SsoAuthProvider> {
    private final AuthModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AuthorizeViaSsoImpl.SsoAuthListener> ssoAuthCompletionListenerProvider;

    // Supplies the int array that is passed to the module as sslCertificates. This factory passes
    // it through without reading its contents.
    private final Provider<int[]> sslCertificatesProvider;

    private AuthModule_SsoAuthProviderFactory(AuthModule module,
                                              Provider<Context> contextProvider,
                                              Provider<AuthorizeViaSsoImpl.SsoAuthListener> ssoAuthCompletionListenerProvider,
                                              Provider<int[]> sslCertificatesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.ssoAuthCompletionListenerProvider = ssoAuthCompletionListenerProvider;
        this.sslCertificatesProvider = sslCertificatesProvider;
    }

    // Context is fetched first, then the listener, then the certificates. Every call repeats all
    // three lookups and asks the module for a new provider.
    @Override
    public SsoAuthProvider get() {
        return ssoAuthProvider(module, contextProvider.get(), ssoAuthCompletionListenerProvider.get(), sslCertificatesProvider.get());
    }

    public static AuthModule_SsoAuthProviderFactory create(AuthModule module,
                                                           Provider<Context> contextProvider,
                                                           Provider<AuthorizeViaSsoImpl.SsoAuthListener> ssoAuthCompletionListenerProvider,
                                                           Provider<int[]> sslCertificatesProvider) {
        return new AuthModule_SsoAuthProviderFactory(module, contextProvider, ssoAuthCompletionListenerProvider, sslCertificatesProvider);
    }

    public static SsoAuthProvider ssoAuthProvider(AuthModule instance, Context context,
                                                  AuthorizeViaSsoImpl.SsoAuthListener onAuthCompleteListener, int[] sslCertificates) {
        return Preconditions.checkNotNullFromProvides(instance.ssoAuthProvider(context, onAuthCompleteListener, sslCertificates));
    }
}
