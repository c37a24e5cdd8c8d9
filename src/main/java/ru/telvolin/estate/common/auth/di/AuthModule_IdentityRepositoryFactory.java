/*
 * Supplies IdentityTokenRepository by asking initSsoProvider for an InitSso and passing it to
 * AuthModule.identityRepository. get resolves the provider on every call, so each get may build a
 * fresh InitSso and repository unless that provider caches.
 */
package ru.telvolin.estate.common.auth.di;

import androidx.annotation.NonNull;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.estate.common.auth.interactor.InitSso;
import ru.telvolin.sso.account.IdentityTokenRepository;

public final class AuthModule_IdentityRepositoryFactory implements Factory<IdentityTokenRepository> {
  private final AuthModule module;

  private final Provider<InitSso> initSsoProvider;

  private AuthModule_IdentityRepositoryFactory(AuthModule module, Provider<InitSso> initSsoProvider) {
    this.module = module;
    this.initSsoProvider = initSsoProvider;
  }

  @Override
  @NonNull
  public IdentityTokenRepository get() {
    return identityRepository(module, initSsoProvider.get());
  }

  @NonNull
  public static AuthModule_IdentityRepositoryFactory create(@NonNull AuthModule module,
      Provider<InitSso> initSsoProvider) {
    return new AuthModule_IdentityRepositoryFactory(module, initSsoProvider);
  }

  @NonNull
  public static IdentityTokenRepository identityRepository(@NonNull AuthModule instance,
      @NonNull InitSso initSso) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because this binding is declared non-null.
    return Preconditions.checkNotNullFromProvides(instance.identityRepository(initSso));
  }
}
