package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.backend.api.FileRestApi;
import com.ub.smartresidentworker.backend.api.RestApi;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModuleDagger_ProvideWorkerRemoteDataRepositoryFactory implements Factory<RemoteDataRepository> {
  private final RepositoryModuleDagger module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<FileRestApi> fileRestApiProvider;

  private RepositoryModuleDagger_ProvideWorkerRemoteDataRepositoryFactory(RepositoryModuleDagger module,
      Provider<RestApi> restApiProvider, Provider<FileRestApi> fileRestApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.fileRestApiProvider = fileRestApiProvider;
  }

  @Override
  public RemoteDataRepository get() {
    return provideWorkerRemoteDataRepository(module, restApiProvider.get(), fileRestApiProvider.get());
  }

  public static RepositoryModuleDagger_ProvideWorkerRemoteDataRepositoryFactory create(
      RepositoryModuleDagger module, Provider<RestApi> restApiProvider,
      Provider<FileRestApi> fileRestApiProvider) {
    return new RepositoryModuleDagger_ProvideWorkerRemoteDataRepositoryFactory(module, restApiProvider, fileRestApiProvider);
  }

  public static RemoteDataRepository provideWorkerRemoteDataRepository(RepositoryModuleDagger instance,
      RestApi restApi, FileRestApi fileRestApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerRemoteDataRepository(restApi, fileRestApi));
  }
}
