package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.adapter.domain.UsersHolderFuture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideUsersHolderFeatureFactory implements Factory<UsersHolderFuture> {
  private final ViewModelModule module;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideUsersHolderFeatureFactory(ViewModelModule module,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public UsersHolderFuture get() {
    return provideUsersHolderFeature(module, remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideUsersHolderFeatureFactory create(ViewModelModule module,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideUsersHolderFeatureFactory(module, remoteDataRepositoryProvider);
  }

  public static UsersHolderFuture provideUsersHolderFeature(ViewModelModule instance,
      RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsersHolderFeature(remoteDataRepository));
  }
}
