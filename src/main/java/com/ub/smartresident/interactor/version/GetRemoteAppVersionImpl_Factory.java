/*
 * Builds GetRemoteAppVersionImpl objects for Dagger, each wired to the RemoteDataRepository that
 * the stored provider returns when get is called. Whether that repository is fresh or shared is
 * decided by the provider, not here.
 */
package com.ub.smartresident.interactor.version;

import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetRemoteAppVersionImpl_Factory implements Factory<GetRemoteAppVersionImpl> {
  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private GetRemoteAppVersionImpl_Factory(Provider<RemoteDataRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public GetRemoteAppVersionImpl get() {
    // The provider is asked again on every call, so repeated get calls may or may not share a
    // repository, depending on how it was bound.
    return newInstance(remoteRepositoryProvider.get());
  }

  public static GetRemoteAppVersionImpl_Factory create(
      Provider<RemoteDataRepository> remoteRepositoryProvider) {
    return new GetRemoteAppVersionImpl_Factory(remoteRepositoryProvider);
  }

  public static GetRemoteAppVersionImpl newInstance(RemoteDataRepository remoteRepository) {
    return new GetRemoteAppVersionImpl(remoteRepository);
  }
}
