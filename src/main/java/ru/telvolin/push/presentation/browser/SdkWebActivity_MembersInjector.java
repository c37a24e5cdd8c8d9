/*
 * Gives an SdkWebActivity its BrowserViewModel by reading one stored provider and assigning the
 * activity's viewModel field directly.
 */
package ru.telvolin.push.presentation.browser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdkWebActivity_MembersInjector implements MembersInjector<SdkWebActivity> {
  private final Provider<BrowserViewModel> viewModelProvider;

  public SdkWebActivity_MembersInjector(Provider<BrowserViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Reads the provider on every call and overwrites any viewModel already set.
   */
  @Override
  public void injectMembers(SdkWebActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<SdkWebActivity> create(Provider<BrowserViewModel> viewModelProvider) {
    return new SdkWebActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SdkWebActivity instance, BrowserViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
