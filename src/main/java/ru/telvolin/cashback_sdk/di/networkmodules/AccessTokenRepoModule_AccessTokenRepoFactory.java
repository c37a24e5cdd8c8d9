/*
 * Builds an AccessTokenRepository on each get by reading an AccessTokenApi and an InnerTokenApi
 * from their providers and passing both to AccessTokenRepoModule.accessTokenRepo. The module's two
 * API factories in this package produce those API types from a Retrofit instance, so this
 * repository is built one step after them.
 */
package ru.telvolin.cashback_sdk.di.networkmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.cashback_sdk.data.network.AccessTokenApi;
import ru.telvolin.cashback_sdk.data.network.InnerTokenApi;
import ru.telvolin.cashback_sdk.domain.repositories.user.AccessTokenRepository;

public final class AccessTokenRepoModule_AccessTokenRepoFactory implements Factory<AccessTokenRepository> {
  private final AccessTokenRepoModule module;

  private final Provider<AccessTokenApi> apiProvider;

  private final Provider<InnerTokenApi> innerTokenApiProvider;

  public AccessTokenRepoModule_AccessTokenRepoFactory(AccessTokenRepoModule module,
      Provider<AccessTokenApi> apiProvider, Provider<InnerTokenApi> innerTokenApiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.innerTokenApiProvider = innerTokenApiProvider;
  }

  @Override
  public AccessTokenRepository get() {
    // The access-token API is requested before the inner-token API, following the parameter order
    // of the module method.
    return accessTokenRepo(module, apiProvider.get(), innerTokenApiProvider.get());
  }

  public static AccessTokenRepoModule_AccessTokenRepoFactory create(AccessTokenRepoModule module,
      Provider<AccessTokenApi> apiProvider, Provider<InnerTokenApi> innerTokenApiProvider) {
    return new AccessTokenRepoModule_AccessTokenRepoFactory(module, apiProvider, innerTokenApiProvider);
  }

  public static AccessTokenRepository accessTokenRepo(AccessTokenRepoModule instance,
      AccessTokenApi api, InnerTokenApi innerTokenApi) {
    // A null repository from the module causes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.accessTokenRepo(api, innerTokenApi));
  }
}
