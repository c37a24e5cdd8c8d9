package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.telvolin.push.data.network.api.TokensBundleApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkApiModule_ProvidesTokensBundleApiFactory implements Factory<TokensBundleApi> {
  private final SdkApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkApiModule_ProvidesTokensBundleApiFactory(SdkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokensBundleApi get() {
    return providesTokensBundleApi(module, retrofitProvider.get());
  }

  public static SdkApiModule_ProvidesTokensBundleApiFactory create(SdkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SdkApiModule_ProvidesTokensBundleApiFactory(module, retrofitProvider);
  }

  public static TokensBundleApi providesTokensBundleApi(SdkApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesTokensBundleApi(retrofit));
  }
}
