/*
 * Supplies CallRepositoryImpl instances to Dagger. The private constructor keeps the three
 * providers, and create is the only way to build the factory. Each get() call asks every provider
 * for a value and passes all three to newInstance, so the factory creates a new repository on
 * every call. Whether the Context, Gson and IntercomRepository are shared between those
 * repositories depends on how the providers are scoped.
 */
package com.ub.smartresident.call.repository;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.IntercomRepository;

public final class CallRepositoryImpl_Factory implements Factory<CallRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private CallRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<IntercomRepository> intercomRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  @Override
  public CallRepositoryImpl get() {
    return newInstance(contextProvider.get(), gsonProvider.get(), intercomRepositoryProvider.get());
  }

  public static CallRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<IntercomRepository> intercomRepositoryProvider) {
    return new CallRepositoryImpl_Factory(contextProvider, gsonProvider, intercomRepositoryProvider);
  }

  /**
   * Builds the repository straight from ready values, skipping the providers, so code that already
   * holds the dependencies can use the same construction path.
   */
  public static CallRepositoryImpl newInstance(Context context, Gson gson,
      IntercomRepository intercomRepository) {
    return new CallRepositoryImpl(context, gson, intercomRepository);
  }
}
