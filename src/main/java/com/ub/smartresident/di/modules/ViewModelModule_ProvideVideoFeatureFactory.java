package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.ui.main.intercomNew.fragments.video.domain.VideoFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideVideoFeatureFactory implements Factory<VideoFeature> {
  private final ViewModelModule module;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private ViewModelModule_ProvideVideoFeatureFactory(ViewModelModule module,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.module = module;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public VideoFeature get() {
    return provideVideoFeature(module, intercomRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideVideoFeatureFactory create(ViewModelModule module,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ViewModelModule_ProvideVideoFeatureFactory(module, intercomRepositoryProvider, localRepositoryProvider);
  }

  public static VideoFeature provideVideoFeature(ViewModelModule instance,
      IntercomRepository intercomRepository, LocalDataRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoFeature(intercomRepository, localRepository));
  }
}
