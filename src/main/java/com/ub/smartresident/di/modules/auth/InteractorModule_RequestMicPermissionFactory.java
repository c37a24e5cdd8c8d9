package com.ub.smartresident.di.modules.auth;

import com.ub.smartresident.call.interactor.permission.RequestMicPermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_RequestMicPermissionFactory implements Factory<RequestMicPermission> {
  private final InteractorModule module;

  private InteractorModule_RequestMicPermissionFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public RequestMicPermission get() {
    return requestMicPermission(module);
  }

  public static InteractorModule_RequestMicPermissionFactory create(InteractorModule module) {
    return new InteractorModule_RequestMicPermissionFactory(module);
  }

  public static RequestMicPermission requestMicPermission(InteractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.requestMicPermission());
  }
}
