package com.ub.smartresident.di.modules;

import com.ub.smartresident.core.utils.Dispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatchersModule_DispatchersFactory implements Factory<Dispatchers> {
  private final DispatchersModule module;

  private DispatchersModule_DispatchersFactory(DispatchersModule module) {
    this.module = module;
  }

  @Override
  public Dispatchers get() {
    return dispatchers(module);
  }

  public static DispatchersModule_DispatchersFactory create(DispatchersModule module) {
    return new DispatchersModule_DispatchersFactory(module);
  }

  public static Dispatchers dispatchers(DispatchersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dispatchers());
  }
}
