package ru.telvolin.vdome.resident.intercom.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescriptionImpl;

/**
 * Works like the house-company counterpart but targets
 * GetIntercomManagementDescriptionImpl.Repository. It resolves ContactsComponent.Remote from its
 * provider on every get() and hands it to ContactsModule.Remote.intercomCompaniesRepository on the
 * stored module.
 */
public final class ContactsModule_Remote_IntercomCompaniesRepositoryFactory implements
    Factory<GetIntercomManagementDescriptionImpl.Repository> {
  private final ContactsModule.Remote module;

  private final Provider<ContactsComponent.Remote> remoteProvider;

  private ContactsModule_Remote_IntercomCompaniesRepositoryFactory(ContactsModule.Remote module,
      Provider<ContactsComponent.Remote> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GetIntercomManagementDescriptionImpl.Repository get() {
    return intercomCompaniesRepository(module, remoteProvider.get());
  }

  public static ContactsModule_Remote_IntercomCompaniesRepositoryFactory create(
      ContactsModule.Remote module, Provider<ContactsComponent.Remote> remoteProvider) {
    return new ContactsModule_Remote_IntercomCompaniesRepositoryFactory(module, remoteProvider);
  }

  public static GetIntercomManagementDescriptionImpl.Repository intercomCompaniesRepository(
      ContactsModule.Remote instance, ContactsComponent.Remote remote) {
    // If intercomCompaniesRepository returns null, checkNotNullFromProvides throws a
    // NullPointerException, so dependents such as the intercom description interactor never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.intercomCompaniesRepository(remote));
  }
}
