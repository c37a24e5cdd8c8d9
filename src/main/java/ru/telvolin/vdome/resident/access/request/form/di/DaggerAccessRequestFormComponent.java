/*
 * Wires the access request form from a property id, a company id and an OkHttpClient into a
 * BuildAccessFormRoute. That route holds a view-model factory bundling user info lookup, today's
 * range, date range boundaries and the access request interactor. The builder checks all three
 * inputs, and the component keeps them along with one Http module instance.
 * getBuildAccessFormRoute walks the factory methods top down and creates new interactors on each
 * call. The only shared object is the user info Api, which initialize caches so that every
 * repository built by one component reuses it.
 */
package ru.telvolin.vdome.resident.access.request.form.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRoute;
import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRouteImpl;
import ru.telvolin.vdome.resident.access.request.form.interactor.GetDateRangeBoundariesImpl;
import ru.telvolin.vdome.resident.access.request.form.interactor.GetTodayRangeImpl;
import ru.telvolin.vdome.resident.access.request.form.interactor.GetUserInfoImpl;
import ru.telvolin.vdome.resident.access.request.form.interactor.RequestAccessImpl;
import ru.telvolin.vdome.resident.access.request.form.interactor.UserInfoRepositoryImpl;
import ru.telvolin.vdome.resident.access.request.form.ui.AccessRequestViewModel;

public final class DaggerAccessRequestFormComponent {
  private DaggerAccessRequestFormComponent() {
  }

  public static AccessRequestFormComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AccessRequestFormComponent.Builder {
    private String propertyId;

    private String companyId;

    private OkHttpClient httpClient;

    @Override
    public AccessRequestFormComponent.Builder propertyId(String propertyId) {
      // Null is rejected immediately with a NullPointerException, and a repeated call overwrites
      // the earlier value.
      this.propertyId = Preconditions.checkNotNull(propertyId);
      return this;
    }

    @Override
    public AccessRequestFormComponent.Builder companyId(String companyId) {
      this.companyId = Preconditions.checkNotNull(companyId);
      return this;
    }

    @Override
    public AccessRequestFormComponent.Builder httpClient(OkHttpClient httpClient) {
      this.httpClient = Preconditions.checkNotNull(httpClient);
      return this;
    }

    @Override
    public AccessRequestFormComponent build() {
      // Any input left unset makes build fail with an IllegalStateException before a component
      // exists.
      Preconditions.checkBuilderRequirement(propertyId, String.class);
      Preconditions.checkBuilderRequirement(companyId, String.class);
      Preconditions.checkBuilderRequirement(httpClient, OkHttpClient.class);
      return new AccessRequestFormComponentImpl(new IndividualAccessRequestModule.Interactors.Http(), propertyId, companyId, httpClient);
    }
  }

  private static final class AccessRequestFormComponentImpl implements AccessRequestFormComponent {
    private final String propertyId;

    private final OkHttpClient httpClient;

    private final String companyId;

    private final AccessRequestFormComponentImpl accessRequestFormComponentImpl = this;

    /**
     * These two fields are set once in initialize; the client is wrapped as a Provider so the user
     * info Api factory can read it.
     */
    Provider<OkHttpClient> httpClientProvider;

    /**
     * With double-checked caching, the first get creates the Api from the Http module and client,
     * and later gets on this component return that same instance.
     */
    Provider<UserInfoRepositoryImpl.Api> userInfoApiProvider;

    private final IndividualAccessRequestModule.Interactors.Http http;

    AccessRequestFormComponentImpl(IndividualAccessRequestModule.Interactors.Http http,
        String propertyIdParam, String companyIdParam, OkHttpClient httpClientParam) {
      this.propertyId = propertyIdParam;
      this.http = http;
      this.httpClient = httpClientParam;
      this.companyId = companyIdParam;
      // initialize must run before any factory method is used, because userInfoRepositoryImpl
      // reads userInfoApiProvider, which stays null until this call.
      initialize(http, propertyIdParam, companyIdParam, httpClientParam);
    }

    UserInfoRepositoryImpl userInfoRepositoryImpl() {
      return new UserInfoRepositoryImpl(propertyId, userInfoApiProvider.get());
    }

    GetUserInfoImpl getUserInfoImpl() {
      return new GetUserInfoImpl(userInfoRepositoryImpl());
    }

    GetDateRangeBoundariesImpl getDateRangeBoundariesImpl() {
      // A GetTodayRangeImpl is created here and another one in accessRequestViewModelFactory, so
      // the view model and the boundaries interactor each hold their own instance.
      return new GetDateRangeBoundariesImpl(new GetTodayRangeImpl());
    }

    /**
     * Unlike the user info Api, the request and supporting Apis are not cached: each call asks the
     * Http module for a new one using the stored client.
     */
    RequestAccessImpl.RequestApi requestApi() {
      return IndividualAccessRequestModule_Interactors_Http_RequestApiFactory.requestApi(http, httpClient);
    }

    RequestAccessImpl.SupportingApi supportingApi() {
      return IndividualAccessRequestModule_Interactors_Http_SupportingApiFactory.supportingApi(http, httpClient);
    }

    RequestAccessImpl requestAccessImpl() {
      // The property id and company id are passed in this order; both are Strings, so the compiler
      // would not catch a swap.
      return new RequestAccessImpl(requestApi(), supportingApi(), propertyId, companyId);
    }

    AccessRequestViewModel.Factory accessRequestViewModelFactory() {
      return new AccessRequestViewModel.Factory(getUserInfoImpl(), new GetTodayRangeImpl(), getDateRangeBoundariesImpl(), requestAccessImpl());
    }

    BuildAccessFormRouteImpl buildAccessFormRouteImpl() {
      return new BuildAccessFormRouteImpl(accessRequestViewModelFactory());
    }

    private void initialize(final IndividualAccessRequestModule.Interactors.Http http,
        final String propertyIdParam, final String companyIdParam,
        final OkHttpClient httpClientParam) {
      this.httpClientProvider = InstanceFactory.create(httpClientParam);
      this.userInfoApiProvider = DoubleCheck.provider(IndividualAccessRequestModule_Interactors_Http_UserInfoApiFactory.create(http, httpClientProvider));
    }

    @Override
    public BuildAccessFormRoute getBuildAccessFormRoute() {
      return buildAccessFormRouteImpl();
    }
  }
}
