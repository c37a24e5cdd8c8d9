/*
 * Builds ShowContactsBottomSheetFragmentImpl from a Context and a ContactsFragment.Factory. create
 * captures both providers. get resolves them when it is called and delegates to newInstance, which
 * only calls the constructor, so each get yields a separate instance.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.contacts.ui.ContactsFragment;

public final class ShowContactsBottomSheetFragmentImpl_Factory implements Factory<ShowContactsBottomSheetFragmentImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactsFragment.Factory> fragmentFactoryProvider;

  private ShowContactsBottomSheetFragmentImpl_Factory(Provider<Context> contextProvider,
      Provider<ContactsFragment.Factory> fragmentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  @Override
  public ShowContactsBottomSheetFragmentImpl get() {
    // Both providers are read on every get, so a provider that creates new values gives each
    // instance its own Context or fragment factory.
    return newInstance(contextProvider.get(), fragmentFactoryProvider.get());
  }

  public static ShowContactsBottomSheetFragmentImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ContactsFragment.Factory> fragmentFactoryProvider) {
    return new ShowContactsBottomSheetFragmentImpl_Factory(contextProvider, fragmentFactoryProvider);
  }

  /**
   * Callers holding both dependencies can construct the Impl here directly, bypassing the
   * providers.
   */
  public static ShowContactsBottomSheetFragmentImpl newInstance(Context context,
      ContactsFragment.Factory fragmentFactory) {
    return new ShowContactsBottomSheetFragmentImpl(context, fragmentFactory);
  }
}
