/*
 * Supplies an app name String by passing a PushSdkClient from its provider to the module's
 * providesAppName. Each get() asks the provider again and calls the module again. A null name
 * fails with NullPointerException instead of being injected.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkMpsModule_ProvidesAppNameFactory implements Factory<String> {
  private final SdkMpsModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  public SdkMpsModule_ProvidesAppNameFactory(SdkMpsModule module,
      Provider<PushSdkClient> pushSdkClientProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
  }

  @Override
  public String get() {
    return providesAppName(module, pushSdkClientProvider.get());
  }

  public static SdkMpsModule_ProvidesAppNameFactory create(SdkMpsModule module,
      Provider<PushSdkClient> pushSdkClientProvider) {
    return new SdkMpsModule_ProvidesAppNameFactory(module, pushSdkClientProvider);
  }

  /**
   * Can be used without the factory when a PushSdkClient is already at hand; the same null check
   * applies.
   */
  public static String providesAppName(SdkMpsModule instance, PushSdkClient pushSdkClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppName(pushSdkClient));
  }
}
