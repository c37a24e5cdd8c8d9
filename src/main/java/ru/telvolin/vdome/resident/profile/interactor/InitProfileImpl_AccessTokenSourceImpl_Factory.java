/*
 * Supplies InitProfileImpl.AccessTokenSourceImpl objects for Dagger from a LocalRepository
 * provider and a RefreshToken provider. create stores both, and each get call resolves them and
 * passes them to newInstance, which runs the constructor with the repository first.
 */
package ru.telvolin.vdome.resident.profile.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.resident.auth.interactor.RefreshToken;
import ru.telvolin.vdome.core.repositories.LocalRepository;

public final class InitProfileImpl_AccessTokenSourceImpl_Factory
    implements Factory<InitProfileImpl.AccessTokenSourceImpl> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RefreshToken> refreshSsoTokenProvider;

  private InitProfileImpl_AccessTokenSourceImpl_Factory(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RefreshToken> refreshSsoTokenProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.refreshSsoTokenProvider = refreshSsoTokenProvider;
  }

  @Override
  public InitProfileImpl.AccessTokenSourceImpl get() {
    // Both providers are queried on every call, repository before refresh use case, and the result
    // is not cached, so each caller gets a new token source.
    return newInstance(localRepositoryProvider.get(), refreshSsoTokenProvider.get());
  }

  public static InitProfileImpl_AccessTokenSourceImpl_Factory create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RefreshToken> refreshSsoTokenProvider) {
    return new InitProfileImpl_AccessTokenSourceImpl_Factory(localRepositoryProvider, refreshSsoTokenProvider);
  }

  public static InitProfileImpl.AccessTokenSourceImpl newInstance(LocalRepository localRepository,
      RefreshToken refreshSsoToken) {
    return new InitProfileImpl.AccessTokenSourceImpl(localRepository, refreshSsoToken);
  }
}
