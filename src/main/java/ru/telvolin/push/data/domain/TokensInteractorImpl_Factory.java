/*
 * Creates TokensInteractorImpl objects by taking a TokensRepository from the stored Provider and
 * passing it to the constructor. create wraps a provider once, get resolves it on every call, and
 * newInstance builds straight from a repository that is already in hand.
 */
package ru.telvolin.push.data.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.push.repository.token.TokensRepository;

public final class TokensInteractorImpl_Factory implements Factory<TokensInteractorImpl> {
  private final Provider<TokensRepository> tokensRepositoryProvider;

  public TokensInteractorImpl_Factory(Provider<TokensRepository> tokensRepositoryProvider) {
    this.tokensRepositoryProvider = tokensRepositoryProvider;
  }

  @Override
  public TokensInteractorImpl get() {
    // A new interactor is built on every call; whether the repository inside is shared depends on
    // how the provider scopes it.
    return newInstance(tokensRepositoryProvider.get());
  }

  public static TokensInteractorImpl_Factory create(
      Provider<TokensRepository> tokensRepositoryProvider) {
    return new TokensInteractorImpl_Factory(tokensRepositoryProvider);
  }

  public static TokensInteractorImpl newInstance(TokensRepository tokensRepository) {
    return new TokensInteractorImpl(tokensRepository);
  }
}
