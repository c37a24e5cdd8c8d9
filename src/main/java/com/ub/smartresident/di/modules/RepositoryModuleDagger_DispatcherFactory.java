package com.ub.smartresident.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryModuleDagger_DispatcherFactory implements Factory<CoroutineDispatcher> {
  private final RepositoryModuleDagger module;

  private RepositoryModuleDagger_DispatcherFactory(RepositoryModuleDagger module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return dispatcher(module);
  }

  public static RepositoryModuleDagger_DispatcherFactory create(RepositoryModuleDagger module) {
    return new RepositoryModuleDagger_DispatcherFactory(module);
  }

  public static CoroutineDispatcher dispatcher(RepositoryModuleDagger instance) {
    return Preconditions.checkNotNullFromProvides(instance.dispatcher());
  }
}
