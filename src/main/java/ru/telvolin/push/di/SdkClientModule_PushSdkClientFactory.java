package ru.telvolin.push.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.telvolin.push.sdk.PushSdkClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkClientModule_PushSdkClientFactory implements Factory<PushSdkClient> {
  private final SdkClientModule module;

  private final Provider<Context> contextProvider;

  public SdkClientModule_PushSdkClientFactory(SdkClientModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushSdkClient get() {
    return pushSdkClient(module, contextProvider.get());
  }

  public static SdkClientModule_PushSdkClientFactory create(SdkClientModule module,
      Provider<Context> contextProvider) {
    return new SdkClientModule_PushSdkClientFactory(module, contextProvider);
  }

  public static PushSdkClient pushSdkClient(SdkClientModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.pushSdkClient(context));
  }
}
