/*
 * Builds RefreshSsoTokenImpl objects for Dagger from a provider of the refresh API and a provider
 * of LocalRepository. create stores both providers, and each get() asks each provider for one
 * value and passes them to newInstance, which calls the constructor and returns a new object.
 */
package ru.telvolin.resident.auth.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.repositories.LocalRepository;

public final class RefreshSsoTokenImpl_Factory implements Factory<RefreshSsoTokenImpl> {
  private final Provider<RefreshSsoTokenImpl.RefreshApi> refreshApiProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private RefreshSsoTokenImpl_Factory(Provider<RefreshSsoTokenImpl.RefreshApi> refreshApiProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.refreshApiProvider = refreshApiProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public RefreshSsoTokenImpl get() {
    return newInstance(refreshApiProvider.get(), localRepositoryProvider.get());
  }

  public static RefreshSsoTokenImpl_Factory create(
      Provider<RefreshSsoTokenImpl.RefreshApi> refreshApiProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new RefreshSsoTokenImpl_Factory(refreshApiProvider, localRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the refresh API and the
   * repository.
   */
  public static RefreshSsoTokenImpl newInstance(RefreshSsoTokenImpl.RefreshApi refreshApi,
      LocalRepository localRepository) {
    return new RefreshSsoTokenImpl(refreshApi, localRepository);
  }
}
