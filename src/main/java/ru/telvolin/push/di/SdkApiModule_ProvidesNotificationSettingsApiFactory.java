package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.telvolin.push.data.network.api.NotificationSettingsApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkApiModule_ProvidesNotificationSettingsApiFactory implements Factory<NotificationSettingsApi> {
  private final SdkApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkApiModule_ProvidesNotificationSettingsApiFactory(SdkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationSettingsApi get() {
    return providesNotificationSettingsApi(module, retrofitProvider.get());
  }

  public static SdkApiModule_ProvidesNotificationSettingsApiFactory create(SdkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SdkApiModule_ProvidesNotificationSettingsApiFactory(module, retrofitProvider);
  }

  public static NotificationSettingsApi providesNotificationSettingsApi(SdkApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationSettingsApi(retrofit));
  }
}
