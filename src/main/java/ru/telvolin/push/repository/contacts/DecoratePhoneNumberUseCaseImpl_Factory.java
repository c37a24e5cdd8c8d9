/*
 * Creates DecoratePhoneNumberUseCaseImpl objects for Dagger and takes their one dependency, a
 * ContactsRepository, from a stored provider. get resolves that provider and passes the result to
 * newInstance, which does nothing but call the constructor.
 */
package ru.telvolin.push.repository.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DecoratePhoneNumberUseCaseImpl_Factory implements Factory<DecoratePhoneNumberUseCaseImpl> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public DecoratePhoneNumberUseCaseImpl_Factory(
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public DecoratePhoneNumberUseCaseImpl get() {
    return newInstance(contactsRepositoryProvider.get());
  }

  public static DecoratePhoneNumberUseCaseImpl_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new DecoratePhoneNumberUseCaseImpl_Factory(contactsRepositoryProvider);
  }

  /**
   * The parameter is the ContactsRepository interface type, so any binding of that interface can
   * be passed in, not only ContactsRepositoryImpl.
   */
  public static DecoratePhoneNumberUseCaseImpl newInstance(ContactsRepository contactsRepository) {
    return new DecoratePhoneNumberUseCaseImpl(contactsRepository);
  }
}
