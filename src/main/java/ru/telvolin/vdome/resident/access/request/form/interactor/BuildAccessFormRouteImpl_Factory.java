/*
 * Builds a BuildAccessFormRouteImpl for Dagger from the AccessRequestViewModel.Factory taken from
 * a provider. Both get() and the static newInstance end in the same constructor call.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.access.request.form.ui.AccessRequestViewModel;

public final class BuildAccessFormRouteImpl_Factory implements Factory<BuildAccessFormRouteImpl> {
  private final Provider<AccessRequestViewModel.Factory> viewModelFactoryProvider;

  private BuildAccessFormRouteImpl_Factory(
      Provider<AccessRequestViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public BuildAccessFormRouteImpl get() {
    // The provider is asked on each call, so every get() returns a new BuildAccessFormRouteImpl.
    // Whether the view-model factory it receives is shared is left to that provider.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static BuildAccessFormRouteImpl_Factory create(
      Provider<AccessRequestViewModel.Factory> viewModelFactoryProvider) {
    return new BuildAccessFormRouteImpl_Factory(viewModelFactoryProvider);
  }

  public static BuildAccessFormRouteImpl newInstance(
      AccessRequestViewModel.Factory viewModelFactory) {
    return new BuildAccessFormRouteImpl(viewModelFactory);
  }
}
