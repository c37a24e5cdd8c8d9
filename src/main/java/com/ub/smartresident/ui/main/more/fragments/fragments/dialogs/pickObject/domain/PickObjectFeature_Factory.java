/*
 * Supplies PickObjectFeature instances to Dagger. The factory holds two providers, and each get()
 * call takes a mapper and a repository from them and passes both to the PickObjectFeature
 * constructor through newInstance.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PickObjectFeature_Factory implements Factory<PickObjectFeature> {
  private final Provider<PickObjectMapper> pickObjectMapperProvider;

  private final Provider<LocalDataRepository> repositoryProvider;

  private PickObjectFeature_Factory(Provider<PickObjectMapper> pickObjectMapperProvider,
      Provider<LocalDataRepository> repositoryProvider) {
    this.pickObjectMapperProvider = pickObjectMapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PickObjectFeature get() {
    // The mapper provider is queried before the repository provider. Whether each call returns a
    // shared or a new object depends on how each provider was bound.
    return newInstance(pickObjectMapperProvider.get(), repositoryProvider.get());
  }

  public static PickObjectFeature_Factory create(
      Provider<PickObjectMapper> pickObjectMapperProvider,
      Provider<LocalDataRepository> repositoryProvider) {
    return new PickObjectFeature_Factory(pickObjectMapperProvider, repositoryProvider);
  }

  /**
   * Builds the feature directly from objects the caller already has, with no providers involved.
   */
  public static PickObjectFeature newInstance(PickObjectMapper pickObjectMapper,
      LocalDataRepository repository) {
    return new PickObjectFeature(pickObjectMapper, repository);
  }
}
