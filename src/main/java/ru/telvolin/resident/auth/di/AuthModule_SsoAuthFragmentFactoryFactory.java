/*
 * Produces the SsoAuthFragmentFactory by handing an SsoAuthProvider to
 * AuthModule.ssoAuthFragmentFactory. The provider dependency is resolved only when get runs, so
 * creating this factory does not build an SSO provider. The static method serves callers that
 * already hold a provider. Like get, it rejects a null result from the module.
 */
package ru.telvolin.resident.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.estate.common.auth.di.SsoAuthProvider;
import ru.telvolin.estate.common.auth.ui.SsoAuthFragmentFactory;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AuthModule_SsoAuthFragmentFactoryFactory implements Factory<SsoAuthFragmentFactory> {
    private final AuthModule module;

    private final Provider<SsoAuthProvider> ssoAuthProvider;

    private AuthModule_SsoAuthFragmentFactoryFactory(AuthModule module,
                                                     Provider<SsoAuthProvider> ssoAuthProvider) {
        this.module = module;
        this.ssoAuthProvider = ssoAuthProvider;
    }

    // Each call fetches a provider and asks the module again. Nothing is cached, so repeated calls
    // may return different fragment factories.
    @Override
    public SsoAuthFragmentFactory get() {
        return ssoAuthFragmentFactory(module, ssoAuthProvider.get());
    }

    public static AuthModule_SsoAuthFragmentFactoryFactory create(AuthModule module,
                                                                  Provider<SsoAuthProvider> ssoAuthProvider) {
        return new AuthModule_SsoAuthFragmentFactoryFactory(module, ssoAuthProvider);
    }

    public static SsoAuthFragmentFactory ssoAuthFragmentFactory(AuthModule instance,
                                                                SsoAuthProvider ssoAuthProvider) {
        return Preconditions.checkNotNullFromProvides(instance.ssoAuthFragmentFactory(ssoAuthProvider));
    }
}
