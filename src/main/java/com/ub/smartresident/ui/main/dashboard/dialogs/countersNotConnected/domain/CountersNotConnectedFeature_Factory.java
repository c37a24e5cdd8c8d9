/*
 * Builds CountersNotConnectedFeature objects from two dependencies, a CountersNotConnectedMapper
 * and a LocalDataRepository, each reached through its own provider field. create wires the two
 * providers in. get takes one value from each and passes both to newInstance, which calls the
 * feature's constructor with the mapper first and the repository second.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountersNotConnectedFeature_Factory implements Factory<CountersNotConnectedFeature> {
  private final Provider<CountersNotConnectedMapper> countersNotConnectedMapperProvider;

  private final Provider<LocalDataRepository> repositoryProvider;

  private CountersNotConnectedFeature_Factory(
      Provider<CountersNotConnectedMapper> countersNotConnectedMapperProvider,
      Provider<LocalDataRepository> repositoryProvider) {
    this.countersNotConnectedMapperProvider = countersNotConnectedMapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountersNotConnectedFeature get() {
    // The mapper is fetched before the repository, and both are requested again on every call.
    // Each feature therefore gets whatever the providers return at that moment, and if either
    // provider throws, no feature is built.
    return newInstance(countersNotConnectedMapperProvider.get(), repositoryProvider.get());
  }

  public static CountersNotConnectedFeature_Factory create(
      Provider<CountersNotConnectedMapper> countersNotConnectedMapperProvider,
      Provider<LocalDataRepository> repositoryProvider) {
    return new CountersNotConnectedFeature_Factory(countersNotConnectedMapperProvider, repositoryProvider);
  }

  public static CountersNotConnectedFeature newInstance(
      CountersNotConnectedMapper countersNotConnectedMapper, LocalDataRepository repository) {
    return new CountersNotConnectedFeature(countersNotConnectedMapper, repository);
  }
}
