/*
 * Gives an NspkActivity its NspkViewModel by reading one provider and writing the activity's
 * viewModel field directly.
 */
package ru.telvolin.push.nspk.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NspkActivity_MembersInjector implements MembersInjector<NspkActivity> {
  private final Provider<NspkViewModel> viewModelProvider;

  public NspkActivity_MembersInjector(Provider<NspkViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Each call reads the provider again and replaces the existing viewModel reference.
   */
  @Override
  public void injectMembers(NspkActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<NspkActivity> create(Provider<NspkViewModel> viewModelProvider) {
    return new NspkActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(NspkActivity instance, NspkViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
