package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectFeature;
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvidePickObjectFeatureFactory implements Factory<PickObjectFeature> {
  private final ViewModelModule module;

  private final Provider<PickObjectMapper> pickObjectMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private ViewModelModule_ProvidePickObjectFeatureFactory(ViewModelModule module,
      Provider<PickObjectMapper> pickObjectMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.module = module;
    this.pickObjectMapperProvider = pickObjectMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PickObjectFeature get() {
    return providePickObjectFeature(module, pickObjectMapperProvider.get(), localRepositoryProvider.get());
  }

  public static ViewModelModule_ProvidePickObjectFeatureFactory create(ViewModelModule module,
      Provider<PickObjectMapper> pickObjectMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ViewModelModule_ProvidePickObjectFeatureFactory(module, pickObjectMapperProvider, localRepositoryProvider);
  }

  public static PickObjectFeature providePickObjectFeature(ViewModelModule instance,
      PickObjectMapper pickObjectMapper, LocalDataRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePickObjectFeature(pickObjectMapper, localRepository));
  }
}
