/*
 * Adapts CheckoutModule's Dispatchers binding to Dagger's Factory interface, so a component can
 * hold it as a Factory or call the static dispatchers method directly, as DaggerCheckoutComponent
 * does.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.vdome.resident.marketplace.checkout.ui.Dispatchers;

public final class CheckoutModule_DispatchersFactory implements Factory<Dispatchers> {
  private final CheckoutModule module;

  private CheckoutModule_DispatchersFactory(CheckoutModule module) {
    this.module = module;
  }

  @Override
  public Dispatchers get() {
    return dispatchers(module);
  }

  public static CheckoutModule_DispatchersFactory create(CheckoutModule module) {
    return new CheckoutModule_DispatchersFactory(module);
  }

  /**
   * Asks the module afresh on every call with no caching, and a null result fails with a
   * NullPointerException.
   */
  public static Dispatchers dispatchers(CheckoutModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dispatchers());
  }
}
