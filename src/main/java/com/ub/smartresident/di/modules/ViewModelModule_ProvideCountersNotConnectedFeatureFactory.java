package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedFeature;
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideCountersNotConnectedFeatureFactory implements Factory<CountersNotConnectedFeature> {
  private final ViewModelModule module;

  private final Provider<CountersNotConnectedMapper> countersNotConnectedMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private ViewModelModule_ProvideCountersNotConnectedFeatureFactory(ViewModelModule module,
      Provider<CountersNotConnectedMapper> countersNotConnectedMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.module = module;
    this.countersNotConnectedMapperProvider = countersNotConnectedMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CountersNotConnectedFeature get() {
    return provideCountersNotConnectedFeature(module, countersNotConnectedMapperProvider.get(), localRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideCountersNotConnectedFeatureFactory create(
      ViewModelModule module,
      Provider<CountersNotConnectedMapper> countersNotConnectedMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ViewModelModule_ProvideCountersNotConnectedFeatureFactory(module, countersNotConnectedMapperProvider, localRepositoryProvider);
  }

  public static CountersNotConnectedFeature provideCountersNotConnectedFeature(
      ViewModelModule instance, CountersNotConnectedMapper countersNotConnectedMapper,
      LocalDataRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountersNotConnectedFeature(countersNotConnectedMapper, localRepository));
  }
}
