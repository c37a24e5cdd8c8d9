/*
 * Supplies AuthRootViewModel.Factory objects, each wrapping one AuthRootViewModel drawn from the
 * provider passed to create.
 */
package com.ub.smartresident.ui.start.login;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthRootViewModel_Factory_Factory implements Factory<AuthRootViewModel.Factory> {
  private final Provider<AuthRootViewModel> viewModelProvider;

  private AuthRootViewModel_Factory_Factory(Provider<AuthRootViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AuthRootViewModel.Factory get() {
    // A view model is fetched from the provider on every call, so two factories obtained here may
    // hold different view models unless that provider keeps returning the same one.
    return newInstance(viewModelProvider.get());
  }

  public static AuthRootViewModel_Factory_Factory create(
      Provider<AuthRootViewModel> viewModelProvider) {
    return new AuthRootViewModel_Factory_Factory(viewModelProvider);
  }

  public static AuthRootViewModel.Factory newInstance(AuthRootViewModel viewModel) {
    return new AuthRootViewModel.Factory(viewModel);
  }
}
