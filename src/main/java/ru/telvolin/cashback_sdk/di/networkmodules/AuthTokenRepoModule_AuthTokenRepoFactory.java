/*
 * Produces an AuthTokenRepository by resolving an AccessTokenApi and an InnerTokenApi from their
 * providers and passing both to AuthTokenRepoModule.authTokenRepo. Both get() and the static
 * authTokenRepo helper end in the same module call. Callers that already hold both APIs can use
 * the helper directly and skip the providers.
 */
package ru.telvolin.cashback_sdk.di.networkmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.cashback_sdk.data.network.AccessTokenApi;
import ru.telvolin.cashback_sdk.data.network.InnerTokenApi;
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository;

public final class AuthTokenRepoModule_AuthTokenRepoFactory implements Factory<AuthTokenRepository> {
  private final AuthTokenRepoModule module;

  private final Provider<AccessTokenApi> apiProvider;

  private final Provider<InnerTokenApi> innerTokenApiProvider;

  public AuthTokenRepoModule_AuthTokenRepoFactory(AuthTokenRepoModule module,
      Provider<AccessTokenApi> apiProvider, Provider<InnerTokenApi> innerTokenApiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.innerTokenApiProvider = innerTokenApiProvider;
  }

  @Override
  public AuthTokenRepository get() {
    // Arguments are evaluated left to right, so the access-token API is resolved before the
    // inner-token API. Both providers are queried again on every call.
    return authTokenRepo(module, apiProvider.get(), innerTokenApiProvider.get());
  }

  public static AuthTokenRepoModule_AuthTokenRepoFactory create(AuthTokenRepoModule module,
      Provider<AccessTokenApi> apiProvider, Provider<InnerTokenApi> innerTokenApiProvider) {
    return new AuthTokenRepoModule_AuthTokenRepoFactory(module, apiProvider, innerTokenApiProvider);
  }

  public static AuthTokenRepository authTokenRepo(AuthTokenRepoModule module,
      AccessTokenApi api, InnerTokenApi innerTokenApi) {
    // If the module returns null, a NullPointerException is thrown here rather than null being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(module.authTokenRepo(api, innerTokenApi));
  }
}
