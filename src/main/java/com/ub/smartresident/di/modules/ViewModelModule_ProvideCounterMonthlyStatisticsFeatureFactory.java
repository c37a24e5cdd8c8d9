package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain.CounterMonthlyStatisticsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideCounterMonthlyStatisticsFeatureFactory implements Factory<CounterMonthlyStatisticsFeature> {
  private final ViewModelModule module;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private ViewModelModule_ProvideCounterMonthlyStatisticsFeatureFactory(ViewModelModule module,
      Provider<RemoteDataRepository> remoteRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public CounterMonthlyStatisticsFeature get() {
    return provideCounterMonthlyStatisticsFeature(module, remoteRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideCounterMonthlyStatisticsFeatureFactory create(
      ViewModelModule module, Provider<RemoteDataRepository> remoteRepositoryProvider) {
    return new ViewModelModule_ProvideCounterMonthlyStatisticsFeatureFactory(module, remoteRepositoryProvider);
  }

  public static CounterMonthlyStatisticsFeature provideCounterMonthlyStatisticsFeature(
      ViewModelModule instance, RemoteDataRepository remoteRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCounterMonthlyStatisticsFeature(remoteRepository));
  }
}
