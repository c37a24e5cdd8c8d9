/*
 * Creates a ContactsViewModel from one ContactsFeature taken from contactsFeatureProvider on each
 * get call. create stores the provider, and newInstance calls the constructor directly for callers
 * that already hold a feature.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.contacts.ContactsFeature;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<ContactsFeature> contactsFeatureProvider;

  private ContactsViewModel_Factory(Provider<ContactsFeature> contactsFeatureProvider) {
    this.contactsFeatureProvider = contactsFeatureProvider;
  }

  @Override
  public ContactsViewModel get() {
    // A new view model is built on every call; only the feature may be shared, depending on the
    // provider's binding.
    return newInstance(contactsFeatureProvider.get());
  }

  public static ContactsViewModel_Factory create(
      Provider<ContactsFeature> contactsFeatureProvider) {
    return new ContactsViewModel_Factory(contactsFeatureProvider);
  }

  public static ContactsViewModel newInstance(ContactsFeature contactsFeature) {
    return new ContactsViewModel(contactsFeature);
  }
}
