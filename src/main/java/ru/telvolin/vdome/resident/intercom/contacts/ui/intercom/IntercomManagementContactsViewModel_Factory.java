/*
 * Builds an IntercomManagementContactsViewModel from a ContactsFeature and an OpenDialer, taking a
 * value from each provider on every get call. It matches HouseManagementContactsViewModel_Factory
 * in every way except the type it constructs. create stores the providers, and newInstance builds
 * from instances.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.intercom;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.contacts.ContactsFeature;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.OpenDialer;

public final class IntercomManagementContactsViewModel_Factory implements Factory<IntercomManagementContactsViewModel> {
  private final Provider<ContactsFeature> contactsFeatureProvider;

  private final Provider<OpenDialer> openDialerProvider;

  private IntercomManagementContactsViewModel_Factory(
      Provider<ContactsFeature> contactsFeatureProvider, Provider<OpenDialer> openDialerProvider) {
    this.contactsFeatureProvider = contactsFeatureProvider;
    this.openDialerProvider = openDialerProvider;
  }

  @Override
  public IntercomManagementContactsViewModel get() {
    // This class only forwards what each provider returns. Whether this feature is the same object
    // the intercom fragment gets from its own featureProvider depends on how ContactsFeature is
    // bound.
    return newInstance(contactsFeatureProvider.get(), openDialerProvider.get());
  }

  public static IntercomManagementContactsViewModel_Factory create(
      Provider<ContactsFeature> contactsFeatureProvider, Provider<OpenDialer> openDialerProvider) {
    return new IntercomManagementContactsViewModel_Factory(contactsFeatureProvider, openDialerProvider);
  }

  public static IntercomManagementContactsViewModel newInstance(ContactsFeature contactsFeature,
      OpenDialer openDialer) {
    return new IntercomManagementContactsViewModel(contactsFeature, openDialer);
  }
}
