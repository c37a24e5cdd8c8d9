/*
 * Sets an EmergencyServicesFragment's presenter field from a provider: create keeps the provider,
 * and injectMembers asks it for one presenter per call and assigns it through the static
 * injectPresenter, which other code can also call directly with a ready presenter.
 */
package com.ub.smartresident.ui.chains.emergencyServices;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EmergencyServicesFragment_MembersInjector implements MembersInjector<EmergencyServicesFragment> {
  private final Provider<EmergencyServicesPresenter> presenterProvider;

  private EmergencyServicesFragment_MembersInjector(
      Provider<EmergencyServicesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EmergencyServicesFragment instance) {
    // The provider is queried on every call, so injecting twice may give the fragment a different
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<EmergencyServicesFragment> create(
      Provider<EmergencyServicesPresenter> presenterProvider) {
    return new EmergencyServicesFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(EmergencyServicesFragment instance,
      EmergencyServicesPresenter presenter) {
    instance.presenter = presenter;
  }
}
