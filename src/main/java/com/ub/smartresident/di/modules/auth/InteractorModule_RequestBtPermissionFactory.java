package com.ub.smartresident.di.modules.auth;

import com.ub.smartresident.call.interactor.permission.RequestBtPermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_RequestBtPermissionFactory implements Factory<RequestBtPermission> {
  private final InteractorModule module;

  private InteractorModule_RequestBtPermissionFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public RequestBtPermission get() {
    return requestBtPermission(module);
  }

  public static InteractorModule_RequestBtPermissionFactory create(InteractorModule module) {
    return new InteractorModule_RequestBtPermissionFactory(module);
  }

  public static RequestBtPermission requestBtPermission(InteractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.requestBtPermission());
  }
}
