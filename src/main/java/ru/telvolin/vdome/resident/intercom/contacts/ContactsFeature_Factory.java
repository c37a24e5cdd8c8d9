/*
 * Builds ContactsFeature from two description interactors, one for house management and one for
 * intercom management, plus a Dispatchers object. ContactsModule_DispatchersFactory is a
 * Factory<Dispatchers>, so it fits dispatchersProvider. The repositories behind the two
 * interactors come from the ContactsModule.Remote factories in this package.
 */
package ru.telvolin.vdome.resident.intercom.contacts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetHouseManagementDescription;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescription;

public final class ContactsFeature_Factory implements Factory<ContactsFeature> {
  private final Provider<GetHouseManagementDescription> getHouseManagementDescriptionProvider;

  private final Provider<GetIntercomManagementDescription> getIntercomManagementDescriptionProvider;

  /**
   * Dispatchers resolves to a type in this same package, since it is used without an import.
   */
  private final Provider<Dispatchers> dispatchersProvider;

  private ContactsFeature_Factory(
      Provider<GetHouseManagementDescription> getHouseManagementDescriptionProvider,
      Provider<GetIntercomManagementDescription> getIntercomManagementDescriptionProvider,
      Provider<Dispatchers> dispatchersProvider) {
    this.getHouseManagementDescriptionProvider = getHouseManagementDescriptionProvider;
    this.getIntercomManagementDescriptionProvider = getIntercomManagementDescriptionProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ContactsFeature get() {
    // Providers are queried left to right: house description first, then intercom description,
    // then dispatchers. The ContactsFeature constructed is new on each call.
    return newInstance(getHouseManagementDescriptionProvider.get(), getIntercomManagementDescriptionProvider.get(), dispatchersProvider.get());
  }

  public static ContactsFeature_Factory create(
      Provider<GetHouseManagementDescription> getHouseManagementDescriptionProvider,
      Provider<GetIntercomManagementDescription> getIntercomManagementDescriptionProvider,
      Provider<Dispatchers> dispatchersProvider) {
    return new ContactsFeature_Factory(getHouseManagementDescriptionProvider, getIntercomManagementDescriptionProvider, dispatchersProvider);
  }

  public static ContactsFeature newInstance(
      GetHouseManagementDescription getHouseManagementDescription,
      GetIntercomManagementDescription getIntercomManagementDescription,
      Dispatchers dispatchers) {
    return new ContactsFeature(getHouseManagementDescription, getIntercomManagementDescription, dispatchers);
  }
}
