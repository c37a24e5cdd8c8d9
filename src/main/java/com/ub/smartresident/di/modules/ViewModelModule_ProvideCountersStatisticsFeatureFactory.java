package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsFeature;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideCountersStatisticsFeatureFactory implements Factory<CountersStatisticsFeature> {
  private final ViewModelModule module;

  private final Provider<CountersStatisticsMapper> countersStatisticsMapperProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private ViewModelModule_ProvideCountersStatisticsFeatureFactory(ViewModelModule module,
      Provider<CountersStatisticsMapper> countersStatisticsMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.module = module;
    this.countersStatisticsMapperProvider = countersStatisticsMapperProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CountersStatisticsFeature get() {
    return provideCountersStatisticsFeature(module, countersStatisticsMapperProvider.get(), remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideCountersStatisticsFeatureFactory create(
      ViewModelModule module, Provider<CountersStatisticsMapper> countersStatisticsMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ViewModelModule_ProvideCountersStatisticsFeatureFactory(module, countersStatisticsMapperProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  public static CountersStatisticsFeature provideCountersStatisticsFeature(ViewModelModule instance,
      CountersStatisticsMapper countersStatisticsMapper, RemoteDataRepository remoteRepository,
      LocalDataRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountersStatisticsFeature(countersStatisticsMapper, remoteRepository, localRepository));
  }
}
