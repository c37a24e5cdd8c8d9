/*
 * Produces the RemoteIntercomApi for the intercom repository component by calling
 * IntercomRepositoryMediatorModule.intercomRemoteRepository with a RemoteConfig. get reads the
 * config from remoteConfigProvider on each call and passes both values to the static
 * intercomRemoteRepository, which can also be called with plain values.
 * DaggerIntercomRepositoryMediatorComponent wraps this factory in DoubleCheck, so within that
 * component the module method runs only once.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote.RemoteIntercomApi;

public final class IntercomRepositoryMediatorModule_IntercomRemoteRepositoryFactory implements Factory<RemoteIntercomApi> {
  private final IntercomRepositoryMediatorModule module;

  private final Provider<IntercomRepositoryMediatorProvider.RemoteConfig> remoteConfigProvider;

  private IntercomRepositoryMediatorModule_IntercomRemoteRepositoryFactory(
      IntercomRepositoryMediatorModule module,
      Provider<IntercomRepositoryMediatorProvider.RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteIntercomApi get() {
    // Without outside caching, each call asks the module for a new API.
    return intercomRemoteRepository(module, remoteConfigProvider.get());
  }

  public static IntercomRepositoryMediatorModule_IntercomRemoteRepositoryFactory create(
      IntercomRepositoryMediatorModule module,
      Provider<IntercomRepositoryMediatorProvider.RemoteConfig> remoteConfigProvider) {
    return new IntercomRepositoryMediatorModule_IntercomRemoteRepositoryFactory(module, remoteConfigProvider);
  }

  public static RemoteIntercomApi intercomRemoteRepository(IntercomRepositoryMediatorModule module,
      IntercomRepositoryMediatorProvider.RemoteConfig remoteConfig) {
    // A null result from the module method fails here, so callers never receive a null API.
    return Preconditions.checkNotNullFromProvides(module.intercomRemoteRepository(remoteConfig));
  }
}
