package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.EventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class EventsModule_ProvideEventsApiServiceFactory implements Factory<EventsApi> {
  private final EventsModule module;

  private final Provider<OkHttpClient> clientProvider;

  private EventsModule_ProvideEventsApiServiceFactory(EventsModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public EventsApi get() {
    return provideEventsApiService(module, clientProvider.get());
  }

  public static EventsModule_ProvideEventsApiServiceFactory create(EventsModule module,
      Provider<OkHttpClient> clientProvider) {
    return new EventsModule_ProvideEventsApiServiceFactory(module, clientProvider);
  }

  public static EventsApi provideEventsApiService(EventsModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventsApiService(client));
  }
}
