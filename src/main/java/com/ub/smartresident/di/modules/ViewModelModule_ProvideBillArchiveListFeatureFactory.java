package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListFeature;
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideBillArchiveListFeatureFactory implements Factory<BillArchiveListFeature> {
  private final ViewModelModule module;

  private final Provider<BillArchiveListMapper> billArchiveListMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideBillArchiveListFeatureFactory(ViewModelModule module,
      Provider<BillArchiveListMapper> billArchiveListMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.billArchiveListMapperProvider = billArchiveListMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public BillArchiveListFeature get() {
    return provideBillArchiveListFeature(module, billArchiveListMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideBillArchiveListFeatureFactory create(ViewModelModule module,
      Provider<BillArchiveListMapper> billArchiveListMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideBillArchiveListFeatureFactory(module, billArchiveListMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider);
  }

  public static BillArchiveListFeature provideBillArchiveListFeature(ViewModelModule instance,
      BillArchiveListMapper billArchiveListMapper, LocalDataRepository localRepository,
      RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillArchiveListFeature(billArchiveListMapper, localRepository, remoteDataRepository));
  }
}
