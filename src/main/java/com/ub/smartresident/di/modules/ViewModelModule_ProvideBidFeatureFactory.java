package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.ui.main.bidNew.domain.BidFeature;
import com.ub.smartresident.ui.main.bidNew.domain.BidMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideBidFeatureFactory implements Factory<BidFeature> {
  private final ViewModelModule module;

  private final Provider<BidMapper> bidMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private ViewModelModule_ProvideBidFeatureFactory(ViewModelModule module,
      Provider<BidMapper> bidMapperProvider, Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    this.module = module;
    this.bidMapperProvider = bidMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  @Override
  public BidFeature get() {
    return provideBidFeature(module, bidMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get(), intercomRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideBidFeatureFactory create(ViewModelModule module,
      Provider<BidMapper> bidMapperProvider, Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    return new ViewModelModule_ProvideBidFeatureFactory(module, bidMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider, intercomRepositoryProvider);
  }

  public static BidFeature provideBidFeature(ViewModelModule instance, BidMapper bidMapper,
      LocalDataRepository localRepository, RemoteDataRepository remoteDataRepository,
      IntercomRepository intercomRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBidFeature(bidMapper, localRepository, remoteDataRepository, intercomRepository));
  }
}
