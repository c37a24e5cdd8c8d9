/*
 * Injects a single UncViewModel into an existing SkeletonWebView. The provider is held until
 * injectMembers runs, which fetches one view model and writes it to the instance's viewModel field
 * through the static injectViewModel.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.unc.presentation.UncViewModel;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SkeletonWebView_MembersInjector implements MembersInjector<SkeletonWebView> {
  private final Provider<UncViewModel> viewModelProvider;

  public SkeletonWebView_MembersInjector(Provider<UncViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SkeletonWebView> create(
      Provider<UncViewModel> viewModelProvider) {
    return new SkeletonWebView_MembersInjector(viewModelProvider);
  }

  // Fetches a value on every call. Whether it matches the one other injected objects get depends
  // on the provider's binding.
  @Override
  public void injectMembers(SkeletonWebView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SkeletonWebView instance, UncViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
