package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.more.fragments.DomofonUsers.domain.DomofonUsersFeature;
import com.ub.smartresident.ui.main.more.fragments.DomofonUsers.domain.DomofonUsersMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideDomofonUsersFeatureFactory implements Factory<DomofonUsersFeature> {
  private final ViewModelModule module;

  private final Provider<DomofonUsersMapper> usersMapperProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private ViewModelModule_ProvideDomofonUsersFeatureFactory(ViewModelModule module,
      Provider<DomofonUsersMapper> usersMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.module = module;
    this.usersMapperProvider = usersMapperProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public DomofonUsersFeature get() {
    return provideDomofonUsersFeature(module, usersMapperProvider.get(), remoteDataRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideDomofonUsersFeatureFactory create(ViewModelModule module,
      Provider<DomofonUsersMapper> usersMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ViewModelModule_ProvideDomofonUsersFeatureFactory(module, usersMapperProvider, remoteDataRepositoryProvider, localRepositoryProvider);
  }

  public static DomofonUsersFeature provideDomofonUsersFeature(ViewModelModule instance,
      DomofonUsersMapper usersMapper, RemoteDataRepository remoteDataRepository,
      LocalDataRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDomofonUsersFeature(usersMapper, remoteDataRepository, localRepository));
  }
}
