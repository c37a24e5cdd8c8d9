package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideAllCamerasFeatureFactory implements Factory<AllCamerasFeature> {
  private final ViewModelModule module;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private ViewModelModule_ProvideAllCamerasFeatureFactory(ViewModelModule module,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AllCamerasFeature get() {
    return provideAllCamerasFeature(module, localRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideAllCamerasFeatureFactory create(ViewModelModule module,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ViewModelModule_ProvideAllCamerasFeatureFactory(module, localRepositoryProvider);
  }

  public static AllCamerasFeature provideAllCamerasFeature(ViewModelModule instance,
      LocalDataRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllCamerasFeature(localRepository));
  }
}
