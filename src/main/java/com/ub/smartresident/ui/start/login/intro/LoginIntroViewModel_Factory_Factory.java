/*
 * Supplies LoginIntroViewModel.Factory objects to Dagger by wrapping a LoginIntroViewModel taken
 * from the provider held since create.
 */
package com.ub.smartresident.ui.start.login.intro;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginIntroViewModel_Factory_Factory implements Factory<LoginIntroViewModel.Factory> {
  private final Provider<LoginIntroViewModel> viewModelProvider;

  private LoginIntroViewModel_Factory_Factory(Provider<LoginIntroViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public LoginIntroViewModel.Factory get() {
    // The provider is read on each call, and its view model is passed to the nested Factory
    // constructor through newInstance.
    return newInstance(viewModelProvider.get());
  }

  public static LoginIntroViewModel_Factory_Factory create(
      Provider<LoginIntroViewModel> viewModelProvider) {
    return new LoginIntroViewModel_Factory_Factory(viewModelProvider);
  }

  public static LoginIntroViewModel.Factory newInstance(LoginIntroViewModel viewModel) {
    return new LoginIntroViewModel.Factory(viewModel);
  }
}
