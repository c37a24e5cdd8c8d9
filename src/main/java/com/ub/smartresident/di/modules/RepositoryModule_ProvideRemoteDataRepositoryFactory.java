/*
 * Builds a RemoteDataRepository for dependency injection by holding a RepositoryModule and five
 * providers. On each request it pulls one value from every provider and passes them to the
 * module's provideRemoteDataRepository method. The constructor is private, so create is the only
 * way to build the factory. The static provideRemoteDataRepository method lets callers that
 * already hold the five values skip the providers. No result is kept, so every get call asks the
 * module again.
 */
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

public final class RepositoryModule_ProvideRemoteDataRepositoryFactory implements Factory<RemoteDataRepository> {
  /**
   * Module instance whose provideRemoteDataRepository method does the real construction; it is
   * used on every get call.
   */
  private final RepositoryModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<FileRestApi> fileRestApiProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<IntercomRestApi> intercomRestApiProvider;

  private final Provider<AuthApiGateway> authApiGatewayProvider;

  private RepositoryModule_ProvideRemoteDataRepositoryFactory(RepositoryModule module,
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
    // Java evaluates arguments left to right, so the providers are asked in the order rest, file,
    // local data, intercom, auth. If one throws, the later ones are not asked and nothing is
    // built.
    return provideRemoteDataRepository(module, restApiProvider.get(), fileRestApiProvider.get(), localDataRepositoryProvider.get(), intercomRestApiProvider.get(), authApiGatewayProvider.get());
  }

  public static RepositoryModule_ProvideRemoteDataRepositoryFactory create(RepositoryModule module,
      Provider<RestApi> restApiProvider, Provider<FileRestApi> fileRestApiProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<AuthApiGateway> authApiGatewayProvider) {
    return new RepositoryModule_ProvideRemoteDataRepositoryFactory(module, restApiProvider, fileRestApiProvider, localDataRepositoryProvider, intercomRestApiProvider, authApiGatewayProvider);
  }

  public static RemoteDataRepository provideRemoteDataRepository(RepositoryModule instance,
      RestApi restApi, FileRestApi fileRestApi, LocalDataRepository localDataRepository,
      IntercomRestApi intercomRestApi, AuthApiGateway authApiGateway) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // repository is never handed on as a dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataRepository(restApi, fileRestApi, localDataRepository, intercomRestApi, authApiGateway));
  }
}
