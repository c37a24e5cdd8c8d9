package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorOriginal;
import com.ub.smartresident.interactor.auth.RefreshTokenOriginal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HiltAuthModule_OriginalApiAuthenticatorFactory implements Factory<RestApiAuthenticatorOriginal> {
  private final HiltAuthModule module;

  private final Provider<RefreshTokenOriginal> refreshTokenProvider;

  private HiltAuthModule_OriginalApiAuthenticatorFactory(HiltAuthModule module,
      Provider<RefreshTokenOriginal> refreshTokenProvider) {
    this.module = module;
    this.refreshTokenProvider = refreshTokenProvider;
  }

  @Override
  public RestApiAuthenticatorOriginal get() {
    return originalApiAuthenticator(module, refreshTokenProvider.get());
  }

  public static HiltAuthModule_OriginalApiAuthenticatorFactory create(HiltAuthModule module,
      Provider<RefreshTokenOriginal> refreshTokenProvider) {
    return new HiltAuthModule_OriginalApiAuthenticatorFactory(module, refreshTokenProvider);
  }

  public static RestApiAuthenticatorOriginal originalApiAuthenticator(HiltAuthModule instance,
      RefreshTokenOriginal refreshToken) {
    return Preconditions.checkNotNullFromProvides(instance.originalApiAuthenticator(refreshToken));
  }
}
