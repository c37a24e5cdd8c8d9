/*
 * Builds RemoteIntercomRepository instances for injection from a RemoteIntercomApi provider and a
 * LocalRepository provider. Callers obtain the factory through create. Each get call reads both
 * providers again and constructs a new repository through newInstance.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.repositories.LocalRepository;
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote.RemoteIntercomApi;

public final class RemoteIntercomRepository_Factory implements Factory<RemoteIntercomRepository> {
  private final Provider<RemoteIntercomApi> remoteIntercomApiProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * Private, so instances come only from create; both providers are stored and read only when get
   * runs.
   */
  private RemoteIntercomRepository_Factory(
      Provider<RemoteIntercomApi> remoteIntercomApiProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.remoteIntercomApiProvider = remoteIntercomApiProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public RemoteIntercomRepository get() {
    return newInstance(remoteIntercomApiProvider.get(), localRepositoryProvider.get());
  }

  public static RemoteIntercomRepository_Factory create(
      Provider<RemoteIntercomApi> remoteIntercomApiProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new RemoteIntercomRepository_Factory(
        remoteIntercomApiProvider, localRepositoryProvider);
  }

  /**
   * Constructs the repository directly from ready values, so callers can skip providers entirely.
   */
  public static RemoteIntercomRepository newInstance(RemoteIntercomApi remoteIntercomApi,
      LocalRepository localRepository) {
    return new RemoteIntercomRepository(remoteIntercomApi, localRepository);
  }
}
