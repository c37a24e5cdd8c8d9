/*
 * Produces a RemoteDataRepository from two APIs, a RestApi and a FileRestApi, via
 * RepositoryModule. Both arrive as providers through create and stay unresolved until get(). get()
 * fetches them and calls the static provideRemoteDataRepository, which rejects a null repository
 * with NullPointerException.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.backend.api.FileRestApi;
import com.ub.smartresidentworker.backend.api.RestApi;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideRemoteDataRepositoryFactory implements Factory<RemoteDataRepository> {
  private final RepositoryModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<FileRestApi> fileRestApiProvider;

  private RepositoryModule_ProvideRemoteDataRepositoryFactory(RepositoryModule module,
      Provider<RestApi> restApiProvider, Provider<FileRestApi> fileRestApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.fileRestApiProvider = fileRestApiProvider;
  }

  @Override
  public RemoteDataRepository get() {
    // Arguments are evaluated left to right, so RestApi is resolved before FileRestApi. If the
    // first provider throws, the second is never asked and the module is not called.
    return provideRemoteDataRepository(module, restApiProvider.get(), fileRestApiProvider.get());
  }

  public static RepositoryModule_ProvideRemoteDataRepositoryFactory create(
      RepositoryModule module, Provider<RestApi> restApiProvider,
      Provider<FileRestApi> fileRestApiProvider) {
    return new RepositoryModule_ProvideRemoteDataRepositoryFactory(module, restApiProvider, fileRestApiProvider);
  }

  public static RemoteDataRepository provideRemoteDataRepository(RepositoryModule instance,
      RestApi restApi, FileRestApi fileRestApi) {
    // The APIs go in the module method's parameter order, rest API first.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataRepository(restApi, fileRestApi));
  }
}
