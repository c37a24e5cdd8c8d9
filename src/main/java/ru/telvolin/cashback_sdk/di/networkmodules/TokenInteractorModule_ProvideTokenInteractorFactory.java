/*
 * Assembles a TokenInteractor from an AuthTokenRepository and an InnerTokenRepository, the types
 * produced by AuthTokenRepoModule_AuthTokenRepoFactory and
 * InnerTokenRepoModule_InnerTokenRepositoryFactory. get() resolves both repositories and passes
 * them through the static helper to TokenInteractorModule.provideTokenInteractor. Callers that
 * already hold both repositories can call the helper directly.
 */
package ru.telvolin.cashback_sdk.di.networkmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractor;
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository;
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository;

public final class TokenInteractorModule_ProvideTokenInteractorFactory implements Factory<TokenInteractor> {
  private final TokenInteractorModule module;

  /**
   * Resolved on each get(), ahead of the inner-token repository because arguments are evaluated
   * left to right.
   */
  private final Provider<AuthTokenRepository> authTokenRepositoryProvider;

  private final Provider<InnerTokenRepository> innerTokenRepositoryProvider;

  public TokenInteractorModule_ProvideTokenInteractorFactory(TokenInteractorModule module,
      Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<InnerTokenRepository> innerTokenRepositoryProvider) {
    this.module = module;
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    this.innerTokenRepositoryProvider = innerTokenRepositoryProvider;
  }

  @Override
  public TokenInteractor get() {
    // Both repositories are requested from their providers every time; whether instances are
    // reused is decided by those providers' scoping.
    return provideTokenInteractor(module, authTokenRepositoryProvider.get(), innerTokenRepositoryProvider.get());
  }

  public static TokenInteractorModule_ProvideTokenInteractorFactory create(
      TokenInteractorModule module, Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<InnerTokenRepository> innerTokenRepositoryProvider) {
    return new TokenInteractorModule_ProvideTokenInteractorFactory(module, authTokenRepositoryProvider, innerTokenRepositoryProvider);
  }

  public static TokenInteractor provideTokenInteractor(TokenInteractorModule module,
      AuthTokenRepository authTokenRepository, InnerTokenRepository innerTokenRepository) {
    // A null interactor from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideTokenInteractor(authTokenRepository, innerTokenRepository));
  }
}
