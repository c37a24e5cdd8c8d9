/*
 * Builds a HouseManagementContactsViewModel from a ContactsFeature and an OpenDialer, each drawn
 * from its own provider when get is called. create keeps the two providers, and newInstance takes
 * ready instances and calls the constructor with the feature first and the dialer second. The
 * shape is the same as IntercomManagementContactsViewModel_Factory.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.contacts.ContactsFeature;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.OpenDialer;

public final class HouseManagementContactsViewModel_Factory implements Factory<HouseManagementContactsViewModel> {
  private final Provider<ContactsFeature> contactsFeatureProvider;

  private final Provider<OpenDialer> openDialerProvider;

  private HouseManagementContactsViewModel_Factory(
      Provider<ContactsFeature> contactsFeatureProvider, Provider<OpenDialer> openDialerProvider) {
    this.contactsFeatureProvider = contactsFeatureProvider;
    this.openDialerProvider = openDialerProvider;
  }

  @Override
  public HouseManagementContactsViewModel get() {
    // The feature is requested before the dialer, and each call returns a new view model.
    return newInstance(contactsFeatureProvider.get(), openDialerProvider.get());
  }

  public static HouseManagementContactsViewModel_Factory create(
      Provider<ContactsFeature> contactsFeatureProvider, Provider<OpenDialer> openDialerProvider) {
    return new HouseManagementContactsViewModel_Factory(contactsFeatureProvider, openDialerProvider);
  }

  public static HouseManagementContactsViewModel newInstance(ContactsFeature contactsFeature,
      OpenDialer openDialer) {
    return new HouseManagementContactsViewModel(contactsFeature, openDialer);
  }
}
