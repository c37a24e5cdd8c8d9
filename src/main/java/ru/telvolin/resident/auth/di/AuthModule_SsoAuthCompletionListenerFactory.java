/*
 * Wraps AuthModule.ssoAuthCompletionListener() as a factory for the listener that
 * AuthorizeViaSsoImpl and the SSO auth provider receive. The factory itself asks the module on
 * every get. DaggerAuthComponent wraps it in DoubleCheck so that a single listener is reused
 * across the component. A null listener from the module is rejected.
 */
package ru.telvolin.resident.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.resident.auth.interactor.AuthorizeViaSsoImpl;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AuthModule_SsoAuthCompletionListenerFactory implements Factory<AuthorizeViaSsoImpl.SsoAuthListener> {
    private final AuthModule module;

    private AuthModule_SsoAuthCompletionListenerFactory(AuthModule module) {
        this.module = module;
    }

    @Override
    public AuthorizeViaSsoImpl.SsoAuthListener get() {
        return ssoAuthCompletionListener(module);
    }

    public static AuthModule_SsoAuthCompletionListenerFactory create(AuthModule module) {
        return new AuthModule_SsoAuthCompletionListenerFactory(module);
    }

    public static AuthorizeViaSsoImpl.SsoAuthListener ssoAuthCompletionListener(AuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.ssoAuthCompletionListener());
    }
}
