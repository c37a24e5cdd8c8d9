/*
 * Supplies the ContactsFragment.Factory that ContactsFragment itself takes, holding Lazy wrappers
 * instead of fragments. ContactsFragment_Factory needs a ContactsFragment.Factory, and this class
 * needs a Provider<ContactsFragment>. The laziness is what lets that loop be wired, because no
 * fragment is built until the factory reads one. Each get wraps the three fragment providers
 * (contacts, house management, intercom management) in DoubleCheck.lazy, so each wrapper builds
 * its fragment on first read and returns that same instance afterwards.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.contacts.ui.house.HouseManagementContactsFragment;
import ru.telvolin.vdome.resident.intercom.contacts.ui.intercom.IntercomManagementContactsFragment;

public final class ContactsFragment_Factory_Factory implements Factory<ContactsFragment.Factory> {
  private final Provider<ContactsFragment> getContactsFragmentProvider;

  private final Provider<HouseManagementContactsFragment> getHouseManagementContactsFragmentProvider;

  private final Provider<IntercomManagementContactsFragment> getIntercomManagementContactsFragmentProvider;

  private ContactsFragment_Factory_Factory(
      Provider<ContactsFragment> getContactsFragmentProvider,
      Provider<HouseManagementContactsFragment> getHouseManagementContactsFragmentProvider,
      Provider<IntercomManagementContactsFragment> getIntercomManagementContactsFragmentProvider) {
    this.getContactsFragmentProvider = getContactsFragmentProvider;
    this.getHouseManagementContactsFragmentProvider = getHouseManagementContactsFragmentProvider;
    this.getIntercomManagementContactsFragmentProvider = getIntercomManagementContactsFragmentProvider;
  }

  @Override
  public ContactsFragment.Factory get() {
    // A fresh set of Lazy wrappers is made per call, so factories from separate get calls do not
    // share cached fragments. Within one factory, each fragment is built at most once.
    return newInstance(DoubleCheck.lazy(getContactsFragmentProvider), DoubleCheck.lazy(getHouseManagementContactsFragmentProvider), DoubleCheck.lazy(getIntercomManagementContactsFragmentProvider));
  }

  public static ContactsFragment_Factory_Factory create(
      Provider<ContactsFragment> getContactsFragmentProvider,
      Provider<HouseManagementContactsFragment> getHouseManagementContactsFragmentProvider,
      Provider<IntercomManagementContactsFragment> getIntercomManagementContactsFragmentProvider) {
    return new ContactsFragment_Factory_Factory(getContactsFragmentProvider, getHouseManagementContactsFragmentProvider, getIntercomManagementContactsFragmentProvider);
  }

  /**
   * The argument order must match the ContactsFragment.Factory constructor: contacts first, then
   * house management, then intercom management.
   */
  public static ContactsFragment.Factory newInstance(Lazy<ContactsFragment> getContactsFragment,
      Lazy<HouseManagementContactsFragment> getHouseManagementContactsFragment,
      Lazy<IntercomManagementContactsFragment> getIntercomManagementContactsFragment) {
    return new ContactsFragment.Factory(getContactsFragment, getHouseManagementContactsFragment, getIntercomManagementContactsFragment);
  }
}
