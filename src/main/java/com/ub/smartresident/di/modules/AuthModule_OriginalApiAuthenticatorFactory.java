package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorOriginal;
import com.ub.smartresident.interactor.auth.RefreshTokenOriginal;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthModule_OriginalApiAuthenticatorFactory implements Factory<RestApiAuthenticatorOriginal> {
  private final AuthModule module;

  private final Provider<RefreshTokenOriginal> refreshTokenProvider;

  private AuthModule_OriginalApiAuthenticatorFactory(AuthModule module, Provider<RefreshTokenOriginal> refreshTokenProvider) {
    this.module = module;
    this.refreshTokenProvider = refreshTokenProvider;
  }

  @Override
  public RestApiAuthenticatorOriginal get() {
    return originalApiAuthenticator(module, refreshTokenProvider.get());
  }

  public static AuthModule_OriginalApiAuthenticatorFactory create(AuthModule module, Provider<RefreshTokenOriginal> refreshTokenProvider) {
    return new AuthModule_OriginalApiAuthenticatorFactory(module, refreshTokenProvider);
  }

  public static RestApiAuthenticatorOriginal originalApiAuthenticator(AuthModule instance, RefreshTokenOriginal refreshToken) {
    return Preconditions.checkNotNullFromProvides(instance.originalApiAuthenticator(refreshToken));
  }
}
