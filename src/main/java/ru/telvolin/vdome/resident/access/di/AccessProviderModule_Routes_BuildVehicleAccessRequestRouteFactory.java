/*
 * Supplies the BuildAccessFormRoute by passing an AccessRequestFormProvider to the Routes module's
 * buildVehicleAccessRequestRoute method. The get method draws the form provider from its Provider
 * on each call and forwards it to the static helper. DaggerAccessProviderComponent calls that
 * helper directly with a form provider it builds itself.
 */
package ru.telvolin.vdome.resident.access.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.access.request.form.AccessRequestFormProvider;
import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRoute;

public final class AccessProviderModule_Routes_BuildVehicleAccessRequestRouteFactory implements Factory<BuildAccessFormRoute> {
  private final AccessProviderModule.Routes module;

  private final Provider<AccessRequestFormProvider> providerProvider;

  private AccessProviderModule_Routes_BuildVehicleAccessRequestRouteFactory(
      AccessProviderModule.Routes module,
      Provider<AccessRequestFormProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BuildAccessFormRoute get() {
    return buildVehicleAccessRequestRoute(module, providerProvider.get());
  }

  public static AccessProviderModule_Routes_BuildVehicleAccessRequestRouteFactory create(
      AccessProviderModule.Routes module, Provider<AccessRequestFormProvider> providerProvider) {
    return new AccessProviderModule_Routes_BuildVehicleAccessRequestRouteFactory(module, providerProvider);
  }

  public static BuildAccessFormRoute buildVehicleAccessRequestRoute(
      AccessProviderModule.Routes instance, AccessRequestFormProvider provider) {
    // A null route from the module becomes a NullPointerException at this point, so consumers may
    // rely on a non-null route.
    return Preconditions.checkNotNullFromProvides(instance.buildVehicleAccessRequestRoute(provider));
  }
}
