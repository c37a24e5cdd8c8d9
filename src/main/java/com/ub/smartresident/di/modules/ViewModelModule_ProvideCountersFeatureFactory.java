package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.ui.main.counters.domain.CountersFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideCountersFeatureFactory implements Factory<CountersFeature> {
  private final ViewModelModule module;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private ViewModelModule_ProvideCountersFeatureFactory(ViewModelModule module,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CountersFeature get() {
    return provideCountersFeature(module, localRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideCountersFeatureFactory create(ViewModelModule module,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ViewModelModule_ProvideCountersFeatureFactory(module, localRepositoryProvider);
  }

  public static CountersFeature provideCountersFeature(ViewModelModule instance,
      LocalDataRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountersFeature(localRepository));
  }
}
