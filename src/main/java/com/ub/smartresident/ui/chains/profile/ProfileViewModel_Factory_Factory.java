/*
 * Builds ProfileViewModel.Factory objects with Dagger, each wrapping one ProfileViewModel. create
 * stores a view-model provider, and each get pulls a view model from it and wraps it through
 * newInstance.
 */
package com.ub.smartresident.ui.chains.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory_Factory implements Factory<ProfileViewModel.Factory> {
  private final Provider<ProfileViewModel> viewModelProvider;

  private ProfileViewModel_Factory_Factory(Provider<ProfileViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ProfileViewModel.Factory get() {
    // The provider is queried on every call, so what each Factory wraps depends on what that
    // provider returns.
    return newInstance(viewModelProvider.get());
  }

  public static ProfileViewModel_Factory_Factory create(
      Provider<ProfileViewModel> viewModelProvider) {
    return new ProfileViewModel_Factory_Factory(viewModelProvider);
  }

  public static ProfileViewModel.Factory newInstance(ProfileViewModel viewModel) {
    // Always a new Factory object, even when the same view model is passed twice.
    return new ProfileViewModel.Factory(viewModel);
  }
}
