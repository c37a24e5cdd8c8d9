package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersFeature;
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideCountersMetersFeatureFactory implements Factory<CountersMetersFeature> {
  private final ViewModelModule module;

  private final Provider<CountersMetersMapper> countersMetersMapperProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private ViewModelModule_ProvideCountersMetersFeatureFactory(ViewModelModule module,
      Provider<CountersMetersMapper> countersMetersMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.module = module;
    this.countersMetersMapperProvider = countersMetersMapperProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CountersMetersFeature get() {
    return provideCountersMetersFeature(module, countersMetersMapperProvider.get(), remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideCountersMetersFeatureFactory create(ViewModelModule module,
      Provider<CountersMetersMapper> countersMetersMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ViewModelModule_ProvideCountersMetersFeatureFactory(module, countersMetersMapperProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  public static CountersMetersFeature provideCountersMetersFeature(ViewModelModule instance,
      CountersMetersMapper countersMetersMapper, RemoteDataRepository remoteRepository,
      LocalDataRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountersMetersFeature(countersMetersMapper, remoteRepository, localRepository));
  }
}
