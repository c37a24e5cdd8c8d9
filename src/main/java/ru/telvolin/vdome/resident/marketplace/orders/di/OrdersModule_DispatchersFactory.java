/*
 * Exposes OrdersModule.dispatchers() as a Dagger binding. get() and the static dispatchers() both
 * call that module method, on the held instance and the given instance respectively.
 */
package ru.telvolin.vdome.resident.marketplace.orders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.vdome.resident.marketplace.orders.ui.Dispatchers;

public final class OrdersModule_DispatchersFactory implements Factory<Dispatchers> {
  private final OrdersModule module;

  private OrdersModule_DispatchersFactory(OrdersModule module) {
    this.module = module;
  }

  @Override
  public Dispatchers get() {
    return dispatchers(module);
  }

  public static OrdersModule_DispatchersFactory create(OrdersModule module) {
    return new OrdersModule_DispatchersFactory(module);
  }

  public static Dispatchers dispatchers(OrdersModule instance) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null Dispatchers.
    return Preconditions.checkNotNullFromProvides(instance.dispatchers());
  }
}
