package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditFeature;
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideBidEditFeatureFactory implements Factory<BidEditFeature> {
  private final ViewModelModule module;

  private final Provider<BidEditMapper> bidMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideBidEditFeatureFactory(ViewModelModule module,
      Provider<BidEditMapper> bidMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.bidMapperProvider = bidMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public BidEditFeature get() {
    return provideBidEditFeature(module, bidMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideBidEditFeatureFactory create(ViewModelModule module,
      Provider<BidEditMapper> bidMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideBidEditFeatureFactory(module, bidMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider);
  }

  public static BidEditFeature provideBidEditFeature(ViewModelModule instance,
      BidEditMapper bidMapper, LocalDataRepository localRepository,
      RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBidEditFeature(bidMapper, localRepository, remoteDataRepository));
  }
}
