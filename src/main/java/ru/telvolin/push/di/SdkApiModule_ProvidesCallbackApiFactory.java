package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.telvolin.push.data.network.api.CallbackApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkApiModule_ProvidesCallbackApiFactory implements Factory<CallbackApi> {
  private final SdkApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkApiModule_ProvidesCallbackApiFactory(SdkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CallbackApi get() {
    return providesCallbackApi(module, retrofitProvider.get());
  }

  public static SdkApiModule_ProvidesCallbackApiFactory create(SdkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SdkApiModule_ProvidesCallbackApiFactory(module, retrofitProvider);
  }

  public static CallbackApi providesCallbackApi(SdkApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesCallbackApi(retrofit));
  }
}
