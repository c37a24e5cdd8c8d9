/*
 * Assembles the access-route graph from three required inputs: a property id, a company id and an
 * OkHttpClient. The builder collects these inputs, and build checks that all three were given
 * before creating the component with fresh Routes and Providers module instances.
 * getBuildAccessRoute then chains the factory helpers: the vehicle form provider is built from the
 * client and ids, wrapped into a BuildAccessFormRoute, and that into a BuildAccessRouteImpl.
 */
package ru.telvolin.vdome.resident.access.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.access.interactor.BuildAccessRoute;
import ru.telvolin.vdome.resident.access.interactor.BuildAccessRouteImpl;
import ru.telvolin.vdome.resident.access.request.form.AccessRequestFormProvider;
import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRoute;

public final class DaggerAccessProviderComponent {
  private DaggerAccessProviderComponent() {
  }

  public static AccessProviderComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AccessProviderComponent.Builder {
    private String propertyId;

    private String companyId;

    private OkHttpClient httpClient;

    @Override
    public AccessProviderComponent.Builder propertyId(String propertyId) {
      // Each setter rejects null at once with a NullPointerException, and calling a setter again
      // keeps the last value.
      this.propertyId = Preconditions.checkNotNull(propertyId);
      return this;
    }

    @Override
    public AccessProviderComponent.Builder companyId(String companyId) {
      this.companyId = Preconditions.checkNotNull(companyId);
      return this;
    }

    @Override
    public AccessProviderComponent.Builder httpClient(OkHttpClient httpClient) {
      this.httpClient = Preconditions.checkNotNull(httpClient);
      return this;
    }

    @Override
    public AccessProviderComponent build() {
      // An input that was never set fails here with an IllegalStateException naming its type, so
      // the component never holds a null id or client.
      Preconditions.checkBuilderRequirement(propertyId, String.class);
      Preconditions.checkBuilderRequirement(companyId, String.class);
      Preconditions.checkBuilderRequirement(httpClient, OkHttpClient.class);
      return new AccessProviderComponentImpl(new AccessProviderModule.Routes(), new AccessProviderModule.Providers(), propertyId, companyId, httpClient);
    }
  }

  private static final class AccessProviderComponentImpl implements AccessProviderComponent {
    private final OkHttpClient httpClient;

    private final String propertyId;

    private final String companyId;

    private final AccessProviderComponentImpl accessProviderComponentImpl = this;

    private final AccessProviderModule.Routes routes;

    private final AccessProviderModule.Providers providers;

    AccessProviderComponentImpl(AccessProviderModule.Routes routes,
        AccessProviderModule.Providers providers, String propertyIdParam, String companyIdParam,
        OkHttpClient httpClientParam) {
      this.routes = routes;
      this.providers = providers;
      this.httpClient = httpClientParam;
      this.propertyId = propertyIdParam;
      this.companyId = companyIdParam;
    }

    AccessRequestFormProvider accessRequestFormProvider() {
      // The argument order is client, companyId, propertyId, matching the module method rather
      // than the field order; both ids are Strings, so a swap would not be caught by the compiler.
      return AccessProviderModule_Providers_VehicleAccessProviderFactory.vehicleAccessProvider(providers, httpClient, companyId, propertyId);
    }

    BuildAccessFormRoute buildAccessFormRoute() {
      return AccessProviderModule_Routes_BuildVehicleAccessRequestRouteFactory.buildVehicleAccessRequestRoute(routes, accessRequestFormProvider());
    }

    BuildAccessRouteImpl buildAccessRouteImpl() {
      return new BuildAccessRouteImpl(buildAccessFormRoute());
    }

    /**
     * Nothing in this component is scoped, so every call builds a new form provider, form route
     * and route object from the stored inputs.
     */
    @Override
    public BuildAccessRoute getBuildAccessRoute() {
      return buildAccessRouteImpl();
    }
  }
}
