/*
 * Builds an IntercomManagementContactsFragment from its view model and a ContactsFeature that is
 * also passed straight to the fragment. Unlike the house fragment factory, the feature reaches
 * this fragment twice: once through the view model's own dependencies and once as a second
 * constructor argument. get draws both values from their providers on each call, and newInstance
 * does the construction.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.intercom;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.contacts.ContactsFeature;

public final class IntercomManagementContactsFragment_Factory implements Factory<IntercomManagementContactsFragment> {
  private final Provider<IntercomManagementContactsViewModel> viewModelProvider;

  private final Provider<ContactsFeature> featureProvider;

  private IntercomManagementContactsFragment_Factory(
      Provider<IntercomManagementContactsViewModel> viewModelProvider,
      Provider<ContactsFeature> featureProvider) {
    this.viewModelProvider = viewModelProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public IntercomManagementContactsFragment get() {
    // The argument order follows the fragment constructor: view model first, then feature.
    return newInstance(viewModelProvider.get(), featureProvider.get());
  }

  public static IntercomManagementContactsFragment_Factory create(
      Provider<IntercomManagementContactsViewModel> viewModelProvider,
      Provider<ContactsFeature> featureProvider) {
    return new IntercomManagementContactsFragment_Factory(viewModelProvider, featureProvider);
  }

  public static IntercomManagementContactsFragment newInstance(
      IntercomManagementContactsViewModel viewModel, ContactsFeature feature) {
    return new IntercomManagementContactsFragment(viewModel, feature);
  }
}
