package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.more.fragments.domain.UsersFeature;
import com.ub.smartresident.ui.main.more.fragments.domain.UsersMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideUsersFeatureFactory implements Factory<UsersFeature> {
  private final ViewModelModule module;

  private final Provider<UsersMapper> usersMapperProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private ViewModelModule_ProvideUsersFeatureFactory(ViewModelModule module,
      Provider<UsersMapper> usersMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.module = module;
    this.usersMapperProvider = usersMapperProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public UsersFeature get() {
    return provideUsersFeature(module, usersMapperProvider.get(), remoteDataRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideUsersFeatureFactory create(ViewModelModule module,
      Provider<UsersMapper> usersMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ViewModelModule_ProvideUsersFeatureFactory(module, usersMapperProvider, remoteDataRepositoryProvider, localRepositoryProvider);
  }

  public static UsersFeature provideUsersFeature(ViewModelModule instance, UsersMapper usersMapper,
      RemoteDataRepository remoteDataRepository, LocalDataRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsersFeature(usersMapper, remoteDataRepository, localRepository));
  }
}
