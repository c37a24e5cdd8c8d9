/*
 * Produces a TokenInteractor from two token repositories. get reads an AccessTokenRepository and
 * an InnerTokenRepository from their providers and passes both, in that order, to
 * InteractorsModule.provideTokenInteractor. The static create and provideTokenInteractor methods
 * let other wiring code build the factory or call the module directly.
 */
package ru.telvolin.cashback_sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractor;
import ru.telvolin.cashback_sdk.domain.repositories.user.AccessTokenRepository;
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository;

public final class InteractorsModule_ProvideTokenInteractorFactory implements Factory<TokenInteractor> {
  private final InteractorsModule module;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<InnerTokenRepository> innerTokenRepositoryProvider;

  public InteractorsModule_ProvideTokenInteractorFactory(InteractorsModule module,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<InnerTokenRepository> innerTokenRepositoryProvider) {
    this.module = module;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.innerTokenRepositoryProvider = innerTokenRepositoryProvider;
  }

  @Override
  public TokenInteractor get() {
    // Java evaluates arguments left to right, so the access-token repository is obtained first,
    // and an exception from its provider stops the inner-token provider from being queried.
    return provideTokenInteractor(module, accessTokenRepositoryProvider.get(), innerTokenRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideTokenInteractorFactory create(InteractorsModule module,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<InnerTokenRepository> innerTokenRepositoryProvider) {
    return new InteractorsModule_ProvideTokenInteractorFactory(module, accessTokenRepositoryProvider, innerTokenRepositoryProvider);
  }

  public static TokenInteractor provideTokenInteractor(InteractorsModule instance,
      AccessTokenRepository accessTokenRepository, InnerTokenRepository innerTokenRepository) {
    // The argument order matches the module method's parameters, access token then inner token. A
    // null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenInteractor(accessTokenRepository, innerTokenRepository));
  }
}
