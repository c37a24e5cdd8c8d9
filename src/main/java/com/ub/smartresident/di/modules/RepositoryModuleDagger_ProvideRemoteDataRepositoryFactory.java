package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApiGateway;
import com.ub.smartresident.backend.api.FileRestApi;
import com.ub.smartresident.backend.api.IntercomRestApi;
import com.ub.smartresident.backend.api.RestApi;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModuleDagger_ProvideRemoteDataRepositoryFactory implements Factory<RemoteDataRepository> {
  private final RepositoryModuleDagger module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<FileRestApi> fileRestApiProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<IntercomRestApi> intercomRestApiProvider;

  private final Provider<AuthApiGateway> authApiGatewayProvider;

  private RepositoryModuleDagger_ProvideRemoteDataRepositoryFactory(RepositoryModuleDagger module,
      Provider<RestApi> restApiProvider, Provider<FileRestApi> fileRestApiProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<AuthApiGateway> authApiGatewayProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.fileRestApiProvider = fileRestApiProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.intercomRestApiProvider = intercomRestApiProvider;
    this.authApiGatewayProvider = authApiGatewayProvider;
  }

  @Override
  public RemoteDataRepository get() {
    return provideRemoteDataRepository(module, restApiProvider.get(), fileRestApiProvider.get(), localDataRepositoryProvider.get(), intercomRestApiProvider.get(), authApiGatewayProvider.get());
  }

  public static RepositoryModuleDagger_ProvideRemoteDataRepositoryFactory create(
      RepositoryModuleDagger module, Provider<RestApi> restApiProvider,
      Provider<FileRestApi> fileRestApiProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<AuthApiGateway> authApiGatewayProvider) {
    return new RepositoryModuleDagger_ProvideRemoteDataRepositoryFactory(module, restApiProvider, fileRestApiProvider, localDataRepositoryProvider, intercomRestApiProvider, authApiGatewayProvider);
  }

  public static RemoteDataRepository provideRemoteDataRepository(RepositoryModuleDagger instance,
      RestApi restApi, FileRestApi fileRestApi, LocalDataRepository localDataRepository,
      IntercomRestApi intercomRestApi, AuthApiGateway authApiGateway) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataRepository(restApi, fileRestApi, localDataRepository, intercomRestApi, authApiGateway));
  }
}
