/*
 * Builds AuthorizeViaSsoImpl objects for Dagger from three providers: an SSO auth listener, a
 * LocalRepository and a Gson instance. create stores the providers, and each get() call pulls one
 * value from every provider and hands them to newInstance, which calls the constructor, so each
 * get() yields a new AuthorizeViaSsoImpl.
 */
package ru.telvolin.resident.auth.interactor;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.repositories.LocalRepository;

public final class AuthorizeViaSsoImpl_Factory implements Factory<AuthorizeViaSsoImpl> {
  private final Provider<AuthorizeViaSsoImpl.SsoAuthListener> ssoAuthCompletionListenerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Private, so create is the only way to obtain a factory, and the providers are not read until
   * get() runs.
   */
  private AuthorizeViaSsoImpl_Factory(
      Provider<AuthorizeViaSsoImpl.SsoAuthListener> ssoAuthCompletionListenerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.ssoAuthCompletionListenerProvider = ssoAuthCompletionListenerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthorizeViaSsoImpl get() {
    // Java evaluates arguments left to right, so the listener provider is asked first, then the
    // repository, then Gson.
    return newInstance(ssoAuthCompletionListenerProvider.get(), localRepositoryProvider.get(),
        gsonProvider.get());
  }

  public static AuthorizeViaSsoImpl_Factory create(
      Provider<AuthorizeViaSsoImpl.SsoAuthListener> ssoAuthCompletionListenerProvider,
      Provider<LocalRepository> localRepositoryProvider, Provider<Gson> gsonProvider) {
    return new AuthorizeViaSsoImpl_Factory(ssoAuthCompletionListenerProvider,
        localRepositoryProvider, gsonProvider);
  }

  public static AuthorizeViaSsoImpl newInstance(
      AuthorizeViaSsoImpl.SsoAuthListener ssoAuthCompletionListener,
      LocalRepository localRepository, Gson gson) {
    return new AuthorizeViaSsoImpl(ssoAuthCompletionListener, localRepository, gson);
  }
}
