/*
 * Builds a HouseManagementContactsFragment around a HouseManagementContactsViewModel taken from
 * viewModelProvider whenever get runs. create stores the provider, and newInstance performs the
 * construction that get delegates to.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HouseManagementContactsFragment_Factory implements Factory<HouseManagementContactsFragment> {
  private final Provider<HouseManagementContactsViewModel> viewModelProvider;

  private HouseManagementContactsFragment_Factory(
      Provider<HouseManagementContactsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public HouseManagementContactsFragment get() {
    // Every call yields a new fragment and asks the provider for a view model again.
    return newInstance(viewModelProvider.get());
  }

  public static HouseManagementContactsFragment_Factory create(
      Provider<HouseManagementContactsViewModel> viewModelProvider) {
    return new HouseManagementContactsFragment_Factory(viewModelProvider);
  }

  public static HouseManagementContactsFragment newInstance(
      HouseManagementContactsViewModel viewModel) {
    return new HouseManagementContactsFragment(viewModel);
  }
}
