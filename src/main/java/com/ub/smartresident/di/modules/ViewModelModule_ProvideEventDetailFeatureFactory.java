package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideEventDetailFeatureFactory implements Factory<EventDetailFeature> {
  private final ViewModelModule module;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideEventDetailFeatureFactory(ViewModelModule module,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public EventDetailFeature get() {
    return provideEventDetailFeature(module, remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideEventDetailFeatureFactory create(ViewModelModule module,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideEventDetailFeatureFactory(module, remoteDataRepositoryProvider);
  }

  public static EventDetailFeature provideEventDetailFeature(ViewModelModule instance,
      RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailFeature(remoteDataRepository));
  }
}
