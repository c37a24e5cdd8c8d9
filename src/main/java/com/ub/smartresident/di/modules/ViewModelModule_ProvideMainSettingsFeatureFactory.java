package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideMainSettingsFeatureFactory implements Factory<MainSettingsFeature> {
  private final ViewModelModule module;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private ViewModelModule_ProvideMainSettingsFeatureFactory(ViewModelModule module,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  @Override
  public MainSettingsFeature get() {
    return provideMainSettingsFeature(module, localRepositoryProvider.get(), intercomRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideMainSettingsFeatureFactory create(ViewModelModule module,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    return new ViewModelModule_ProvideMainSettingsFeatureFactory(module, localRepositoryProvider, intercomRepositoryProvider);
  }

  public static MainSettingsFeature provideMainSettingsFeature(ViewModelModule instance,
      LocalDataRepository localRepository, IntercomRepository intercomRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainSettingsFeature(localRepository, intercomRepository));
  }
}
