package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneFeature;
import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvidePhoneFeatureFactory implements Factory<PhoneFeature> {
  private final ViewModelModule module;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<PhoneMapper> phoneMapperProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvidePhoneFeatureFactory(ViewModelModule module,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<PhoneMapper> phoneMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.phoneMapperProvider = phoneMapperProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public PhoneFeature get() {
    return providePhoneFeature(module, localRepositoryProvider.get(), phoneMapperProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvidePhoneFeatureFactory create(ViewModelModule module,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<PhoneMapper> phoneMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvidePhoneFeatureFactory(module, localRepositoryProvider, phoneMapperProvider, remoteDataRepositoryProvider);
  }

  public static PhoneFeature providePhoneFeature(ViewModelModule instance,
      LocalDataRepository localRepository, PhoneMapper phoneMapper,
      RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneFeature(localRepository, phoneMapper, remoteDataRepository));
  }
}
