package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsFeature;
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideBillDetailsFeatureFactory implements Factory<BillDetailsFeature> {
  private final ViewModelModule module;

  private final Provider<BillDetailsMapper> billDetailsMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideBillDetailsFeatureFactory(ViewModelModule module,
      Provider<BillDetailsMapper> billDetailsMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.billDetailsMapperProvider = billDetailsMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public BillDetailsFeature get() {
    return provideBillDetailsFeature(module, billDetailsMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideBillDetailsFeatureFactory create(ViewModelModule module,
      Provider<BillDetailsMapper> billDetailsMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideBillDetailsFeatureFactory(module, billDetailsMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider);
  }

  public static BillDetailsFeature provideBillDetailsFeature(ViewModelModule instance,
      BillDetailsMapper billDetailsMapper, LocalDataRepository localRepository,
      RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillDetailsFeature(billDetailsMapper, localRepository, remoteDataRepository));
  }
}
