package com.ub.smartresident.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.push.sdk.PushSdkLogger;

public final class PushSdkModule_PushLoggerFactory implements Factory<PushSdkLogger> {
  private final PushSdkModule module;

  private PushSdkModule_PushLoggerFactory(PushSdkModule module) {
    this.module = module;
  }

  @Override
  public PushSdkLogger get() {
    return pushLogger(module);
  }

  public static PushSdkModule_PushLoggerFactory create(PushSdkModule module) {
    return new PushSdkModule_PushLoggerFactory(module);
  }

  public static PushSdkLogger pushLogger(PushSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pushLogger());
  }
}
