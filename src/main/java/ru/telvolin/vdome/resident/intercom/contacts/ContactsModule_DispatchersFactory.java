/*
 * Exposes the Dispatchers returned by ContactsModule.dispatchers() as a Factory, holding the
 * module instance it was created with.
 */
package ru.telvolin.vdome.resident.intercom.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsModule_DispatchersFactory implements Factory<Dispatchers> {
  private final ContactsModule module;

  private ContactsModule_DispatchersFactory(ContactsModule module) {
    this.module = module;
  }

  @Override
  public Dispatchers get() {
    return dispatchers(module);
  }

  public static ContactsModule_DispatchersFactory create(ContactsModule module) {
    return new ContactsModule_DispatchersFactory(module);
  }

  public static Dispatchers dispatchers(ContactsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.dispatchers());
  }
}
