package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.repositories.user.UserRepository;
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserFeature;
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideAddUserFeatureFactory implements Factory<AddUserFeature> {
  private final ViewModelModule module;

  private final Provider<AddUserMapper> addUserMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideAddUserFeatureFactory(ViewModelModule module,
      Provider<AddUserMapper> addUserMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.addUserMapperProvider = addUserMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public AddUserFeature get() {
    return provideAddUserFeature(module, addUserMapperProvider.get(), localRepositoryProvider.get(), userRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideAddUserFeatureFactory create(ViewModelModule module,
      Provider<AddUserMapper> addUserMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideAddUserFeatureFactory(module, addUserMapperProvider, localRepositoryProvider, userRepositoryProvider, remoteDataRepositoryProvider);
  }

  public static AddUserFeature provideAddUserFeature(ViewModelModule instance,
      AddUserMapper addUserMapper, LocalDataRepository localRepository,
      UserRepository userRepository, RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddUserFeature(addUserMapper, localRepository, userRepository, remoteDataRepository));
  }
}
