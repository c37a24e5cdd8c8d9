/*
 * Builds BillListFeature from a mapper, a local repository and a remote repository. create
 * captures three providers; each get resolves all of them and passes them to newInstance, which
 * calls the constructor in the same argument order. Nothing is cached here, so any reuse of a
 * feature depends on the providers' own scoping.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BillListFeature_Factory implements Factory<BillListFeature> {
  // Each provider field is set once in the constructor and never reassigned.
  private final Provider<BillListMapper> mapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private BillListFeature_Factory(Provider<BillListMapper> mapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public BillListFeature get() {
    // Java evaluates these arguments left to right: mapper, then local, then remote.
    return newInstance(mapperProvider.get(), localRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static BillListFeature_Factory create(Provider<BillListMapper> mapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider) {
    return new BillListFeature_Factory(mapperProvider, localRepositoryProvider, remoteRepositoryProvider);
  }

  public static BillListFeature newInstance(BillListMapper mapper,
      LocalDataRepository localRepository, RemoteDataRepository remoteRepository) {
    // Argument order must match the BillListFeature constructor.
    return new BillListFeature(mapper, localRepository, remoteRepository);
  }
}
