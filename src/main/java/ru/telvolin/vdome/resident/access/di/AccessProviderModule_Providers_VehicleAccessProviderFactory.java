/*
 * Supplies an AccessRequestFormProvider by delegating to the Providers module's
 * vehicleAccessProvider method. A factory made by create holds the module and three Providers, and
 * each get call reads the client and both id strings from them and hands them to the static
 * helper. DaggerAccessProviderComponent skips the factory object and calls that helper directly
 * with the values it already holds.
 */
package ru.telvolin.vdome.resident.access.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.access.request.form.AccessRequestFormProvider;

public final class AccessProviderModule_Providers_VehicleAccessProviderFactory implements Factory<AccessRequestFormProvider> {
  private final AccessProviderModule.Providers module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<String> companyIdProvider;

  private final Provider<String> propertyIdProvider;

  private AccessProviderModule_Providers_VehicleAccessProviderFactory(
      AccessProviderModule.Providers module, Provider<OkHttpClient> httpClientProvider,
      Provider<String> companyIdProvider, Provider<String> propertyIdProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.companyIdProvider = companyIdProvider;
    this.propertyIdProvider = propertyIdProvider;
  }

  @Override
  public AccessRequestFormProvider get() {
    // The Providers are read on every call, in the order client, company id, property id, and
    // nothing is cached, so each get triggers a new module call.
    return vehicleAccessProvider(module, httpClientProvider.get(), companyIdProvider.get(), propertyIdProvider.get());
  }

  public static AccessProviderModule_Providers_VehicleAccessProviderFactory create(
      AccessProviderModule.Providers module, Provider<OkHttpClient> httpClientProvider,
      Provider<String> companyIdProvider, Provider<String> propertyIdProvider) {
    return new AccessProviderModule_Providers_VehicleAccessProviderFactory(module, httpClientProvider, companyIdProvider, propertyIdProvider);
  }

  public static AccessRequestFormProvider vehicleAccessProvider(AccessProviderModule.Providers instance,
      OkHttpClient httpClient, String companyId, String propertyId) {
    // Both ids are plain Strings, so swapped arguments would still compile; this order matches the
    // module method. A null return from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.vehicleAccessProvider(httpClient, companyId, propertyId));
  }
}
