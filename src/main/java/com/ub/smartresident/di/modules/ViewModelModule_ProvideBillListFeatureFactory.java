package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListFeature;
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideBillListFeatureFactory implements Factory<BillListFeature> {
  private final ViewModelModule module;

  private final Provider<BillListMapper> billListMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideBillListFeatureFactory(ViewModelModule module,
      Provider<BillListMapper> billListMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.billListMapperProvider = billListMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public BillListFeature get() {
    return provideBillListFeature(module, billListMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideBillListFeatureFactory create(ViewModelModule module,
      Provider<BillListMapper> billListMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideBillListFeatureFactory(module, billListMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider);
  }

  public static BillListFeature provideBillListFeature(ViewModelModule instance,
      BillListMapper billListMapper, LocalDataRepository localRepository,
      RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillListFeature(billListMapper, localRepository, remoteDataRepository));
  }
}
