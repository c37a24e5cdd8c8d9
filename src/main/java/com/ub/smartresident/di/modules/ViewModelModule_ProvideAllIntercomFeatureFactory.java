package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.ui.main.AllIntercoms.domain.AllIntercomsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideAllIntercomFeatureFactory implements Factory<AllIntercomsFeature> {
  private final ViewModelModule module;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private ViewModelModule_ProvideAllIntercomFeatureFactory(ViewModelModule module,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  @Override
  public AllIntercomsFeature get() {
    return provideAllIntercomFeature(module, localRepositoryProvider.get(), intercomRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideAllIntercomFeatureFactory create(ViewModelModule module,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    return new ViewModelModule_ProvideAllIntercomFeatureFactory(module, localRepositoryProvider, intercomRepositoryProvider);
  }

  public static AllIntercomsFeature provideAllIntercomFeature(ViewModelModule instance,
      LocalDataRepository localRepository, IntercomRepository intercomRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllIntercomFeature(localRepository, intercomRepository));
  }
}
