/*
 * A Dagger factory that builds an AuthorizationViewModel by passing a TokenInteractor from the
 * injected provider to AuthorizationModule.provideViewModel. The static provideViewModel lets a
 * component call the module directly without creating a factory instance.
 */
package ru.telvolin.cashback_sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractor;
import ru.telvolin.cashback_sdk.presentation.viewModels.AuthorizationViewModel;

public final class AuthorizationModule_ProvideViewModelFactory implements Factory<AuthorizationViewModel> {
  private final AuthorizationModule module;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  public AuthorizationModule_ProvideViewModelFactory(AuthorizationModule module,
      Provider<TokenInteractor> tokenInteractorProvider) {
    this.module = module;
    this.tokenInteractorProvider = tokenInteractorProvider;
  }

  @Override
  public AuthorizationViewModel get() {
    // Each get() asks the provider for an interactor and the module for a new view model; any
    // caching depends on the provider passed in.
    return provideViewModel(module, tokenInteractorProvider.get());
  }

  public static AuthorizationModule_ProvideViewModelFactory create(AuthorizationModule module,
      Provider<TokenInteractor> tokenInteractorProvider) {
    return new AuthorizationModule_ProvideViewModelFactory(module, tokenInteractorProvider);
  }

  public static AuthorizationViewModel provideViewModel(AuthorizationModule instance,
      TokenInteractor tokenInteractor) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(tokenInteractor));
  }
}
