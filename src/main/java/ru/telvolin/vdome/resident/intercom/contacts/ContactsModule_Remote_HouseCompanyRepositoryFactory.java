/*
 * Adapts ContactsModule.Remote.houseCompanyRepository into a Factory for
 * GetHouseManagementDescriptionImpl.Repository. It keeps the module object and a provider of
 * ContactsComponent.Remote. On each get() it passes a newly obtained ContactsComponent.Remote into
 * the module method.
 */
package ru.telvolin.vdome.resident.intercom.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetHouseManagementDescriptionImpl;

public final class ContactsModule_Remote_HouseCompanyRepositoryFactory implements
    Factory<GetHouseManagementDescriptionImpl.Repository> {
  private final ContactsModule.Remote module;

  private final Provider<ContactsComponent.Remote> remoteProvider;

  private ContactsModule_Remote_HouseCompanyRepositoryFactory(ContactsModule.Remote module,
      Provider<ContactsComponent.Remote> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GetHouseManagementDescriptionImpl.Repository get() {
    return houseCompanyRepository(module, remoteProvider.get());
  }

  public static ContactsModule_Remote_HouseCompanyRepositoryFactory create(
      ContactsModule.Remote module, Provider<ContactsComponent.Remote> remoteProvider) {
    return new ContactsModule_Remote_HouseCompanyRepositoryFactory(module, remoteProvider);
  }

  public static GetHouseManagementDescriptionImpl.Repository houseCompanyRepository(
      ContactsModule.Remote instance, ContactsComponent.Remote remote) {
    // A null result from the module method raises a NullPointerException here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.houseCompanyRepository(remote));
  }
}
