package com.ub.smartresident.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.push.sdk.PushSdk;
import ru.telvolin.push.sdk.PushSdkClient;

public final class PushSdkModule_PushSdkFactory implements Factory<PushSdk> {
  private final PushSdkModule module;

  private final Provider<PushSdkClient> clientProvider;

  private PushSdkModule_PushSdkFactory(PushSdkModule module,
      Provider<PushSdkClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public PushSdk get() {
    return pushSdk(module, clientProvider.get());
  }

  public static PushSdkModule_PushSdkFactory create(PushSdkModule module,
      Provider<PushSdkClient> clientProvider) {
    return new PushSdkModule_PushSdkFactory(module, clientProvider);
  }

  public static PushSdk pushSdk(PushSdkModule instance, PushSdkClient client) {
    return Preconditions.checkNotNullFromProvides(instance.pushSdk(client));
  }
}
