package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.counters.fragments.NewCounters.NewCountersFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideNewCountersFactory implements Factory<NewCountersFeature> {
  private final ViewModelModule module;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideNewCountersFactory(ViewModelModule module,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public NewCountersFeature get() {
    return provideNewCounters(module, remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideNewCountersFactory create(ViewModelModule module,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideNewCountersFactory(module, remoteDataRepositoryProvider);
  }

  public static NewCountersFeature provideNewCounters(ViewModelModule instance,
      RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewCounters(remoteDataRepository));
  }
}
