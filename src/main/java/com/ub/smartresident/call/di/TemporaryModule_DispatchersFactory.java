/*
 * Supplies the Dispatchers object by calling TemporaryModule.dispatchers on each get, with no
 * other inputs.
 */
package com.ub.smartresident.call.di;

import com.ub.smartresident.core.utils.Dispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemporaryModule_DispatchersFactory implements Factory<Dispatchers> {
  private final TemporaryModule module;

  private TemporaryModule_DispatchersFactory(TemporaryModule module) {
    this.module = module;
  }

  @Override
  public Dispatchers get() {
    return dispatchers(module);
  }

  public static TemporaryModule_DispatchersFactory create(TemporaryModule module) {
    return new TemporaryModule_DispatchersFactory(module);
  }

  public static Dispatchers dispatchers(TemporaryModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.dispatchers());
  }
}
