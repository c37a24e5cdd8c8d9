package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.telvolin.push.sdk.PushSdkClient;
import ru.telvolin.push.unc.UncClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkUncModule_ProvidesUncClientFactory implements Factory<UncClient> {
  private final SdkUncModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  public SdkUncModule_ProvidesUncClientFactory(SdkUncModule module,
      Provider<PushSdkClient> pushSdkClientProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
  }

  @Override
  public UncClient get() {
    return providesUncClient(module, pushSdkClientProvider.get());
  }

  public static SdkUncModule_ProvidesUncClientFactory create(SdkUncModule module,
      Provider<PushSdkClient> pushSdkClientProvider) {
    return new SdkUncModule_ProvidesUncClientFactory(module, pushSdkClientProvider);
  }

  public static UncClient providesUncClient(SdkUncModule instance, PushSdkClient pushSdkClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesUncClient(pushSdkClient));
  }
}
