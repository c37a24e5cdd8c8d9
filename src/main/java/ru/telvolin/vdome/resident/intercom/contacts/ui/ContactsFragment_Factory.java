/*
 * Builds a ContactsFragment by taking one ContactsFragment.Factory and one ContactsViewModel from
 * their providers on each get call and passing them to the fragment's constructor. The static
 * create stores the two providers, and newInstance does the construction from ready instances.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactsFragment_Factory implements Factory<ContactsFragment> {
  private final Provider<ContactsFragment.Factory> fragmentFactoryProvider;

  private final Provider<ContactsViewModel> viewModelProvider;

  private ContactsFragment_Factory(Provider<ContactsFragment.Factory> fragmentFactoryProvider,
      Provider<ContactsViewModel> viewModelProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContactsFragment get() {
    // Each call builds a new fragment and asks both providers again. Whether fragments share a
    // view model or factory depends on how those providers were bound.
    return newInstance(fragmentFactoryProvider.get(), viewModelProvider.get());
  }

  public static ContactsFragment_Factory create(
      Provider<ContactsFragment.Factory> fragmentFactoryProvider,
      Provider<ContactsViewModel> viewModelProvider) {
    return new ContactsFragment_Factory(fragmentFactoryProvider, viewModelProvider);
  }

  public static ContactsFragment newInstance(ContactsFragment.Factory fragmentFactory,
      ContactsViewModel viewModel) {
    return new ContactsFragment(fragmentFactory, viewModel);
  }
}
