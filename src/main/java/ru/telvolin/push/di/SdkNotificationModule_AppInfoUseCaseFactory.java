/*
 * Builds an AppInfoUseCase on demand: get() pulls a PushSdkClient from its provider and hands it
 * to SdkNotificationModule.appInfoUseCase, failing with NullPointerException if the module returns
 * null. Nothing is cached here, so repeat calls repeat both steps.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkNotificationModule_AppInfoUseCaseFactory implements Factory<AppInfoUseCase> {
  private final SdkNotificationModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  public SdkNotificationModule_AppInfoUseCaseFactory(SdkNotificationModule module,
      Provider<PushSdkClient> pushSdkClientProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
  }

  @Override
  public AppInfoUseCase get() {
    // The client is fetched on every call; whether it is shared between calls depends on how the
    // injected provider is scoped.
    return appInfoUseCase(module, pushSdkClientProvider.get());
  }

  public static AppInfoUseCase appInfoUseCase(SdkNotificationModule instance,
      PushSdkClient pushSdkClient) {
    return Preconditions.checkNotNullFromProvides(instance.appInfoUseCase(pushSdkClient));
  }

  public static SdkNotificationModule_AppInfoUseCaseFactory create(SdkNotificationModule module,
      Provider<PushSdkClient> pushSdkClientProvider) {
    return new SdkNotificationModule_AppInfoUseCaseFactory(module, pushSdkClientProvider);
  }
}
