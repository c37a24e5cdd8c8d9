package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateFeature;
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideBidCreateFeatureFactory implements Factory<BidCreateFeature> {
  private final ViewModelModule module;

  private final Provider<BidCreateMapper> bidMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private ViewModelModule_ProvideBidCreateFeatureFactory(ViewModelModule module,
      Provider<BidCreateMapper> bidMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    this.module = module;
    this.bidMapperProvider = bidMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  @Override
  public BidCreateFeature get() {
    return provideBidCreateFeature(module, bidMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get(), intercomRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideBidCreateFeatureFactory create(ViewModelModule module,
      Provider<BidCreateMapper> bidMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    return new ViewModelModule_ProvideBidCreateFeatureFactory(module, bidMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider, intercomRepositoryProvider);
  }

  public static BidCreateFeature provideBidCreateFeature(ViewModelModule instance,
      BidCreateMapper bidMapper, LocalDataRepository localRepository,
      RemoteDataRepository remoteDataRepository, IntercomRepository intercomRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBidCreateFeature(bidMapper, localRepository, remoteDataRepository, intercomRepository));
  }
}
