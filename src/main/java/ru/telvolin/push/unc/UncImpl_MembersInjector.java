/*
 * Fills the two injectable fields of an existing UncImpl from Dagger providers. injectMembers asks
 * each provider for a value only when it runs, setting the lifecycle owner first and then the view
 * model. The static inject methods set one field directly, without this injector.
 */
package ru.telvolin.push.unc;

import androidx.lifecycle.LifecycleOwner;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.unc.presentation.UncViewModel;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UncImpl_MembersInjector implements MembersInjector<UncImpl> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<UncViewModel> viewModelProvider;

  public UncImpl_MembersInjector(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<UncViewModel> viewModelProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UncImpl> create(
      Provider<LifecycleOwner> lifecycleOwnerProvider, Provider<UncViewModel> viewModelProvider) {
    return new UncImpl_MembersInjector(lifecycleOwnerProvider, viewModelProvider);
  }

  // Each call fetches new values from both providers. Whether the instances are shared depends on
  // how the providers are bound.
  @Override
  public void injectMembers(UncImpl instance) {
    injectLifecycleOwner(instance, lifecycleOwnerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  // This is a plain field write, so the field must be reachable from this package. A null argument
  // is stored as is.
  public static void injectLifecycleOwner(UncImpl instance, LifecycleOwner lifecycleOwner) {
    instance.lifecycleOwner = lifecycleOwner;
  }

  public static void injectViewModel(UncImpl instance, UncViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
