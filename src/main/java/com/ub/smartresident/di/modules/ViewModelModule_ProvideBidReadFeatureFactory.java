package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadFeature;
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideBidReadFeatureFactory implements Factory<BidReadFeature> {
  private final ViewModelModule module;

  private final Provider<BidReadMapper> bidMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideBidReadFeatureFactory(ViewModelModule module,
      Provider<BidReadMapper> bidMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.bidMapperProvider = bidMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public BidReadFeature get() {
    return provideBidReadFeature(module, bidMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideBidReadFeatureFactory create(ViewModelModule module,
      Provider<BidReadMapper> bidMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideBidReadFeatureFactory(module, bidMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider);
  }

  public static BidReadFeature provideBidReadFeature(ViewModelModule instance,
      BidReadMapper bidMapper, LocalDataRepository localRepository,
      RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBidReadFeature(bidMapper, localRepository, remoteDataRepository));
  }
}
