/*
 * Assembles the object graph behind the order route from two inputs, an OkHttpClient and a
 * property id. Builder collects both and refuses to build until each is set. OrderComponentImpl
 * then serves getBuildOrderRoute by constructing a new chain on every call: BuildOrderRouteImpl
 * over OrderViewModel.Factory over GetOrderImpl, which in turn rests on OrderRepositoryImpl and
 * UserInfoRepositoryImpl. Only the user-info Api is kept per component. The order Api is requested
 * from the module again for every chain.
 */
package ru.telvolin.vdome.resident.marketplace.order.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRoute;
import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRouteImpl;
import ru.telvolin.vdome.resident.marketplace.order.interactor.GetOrderImpl;
import ru.telvolin.vdome.resident.marketplace.order.repository.OrderRepositoryImpl;
import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfoRepositoryImpl;
import ru.telvolin.vdome.resident.marketplace.order.ui.OrderViewModel;

public final class DaggerOrderComponent {
  private DaggerOrderComponent() {
  }

  /**
   * Returns a fresh builder each time, so separate components never share half-filled inputs.
   */
  public static OrderComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements OrderComponent.Builder {
    private OkHttpClient okHttpClient;

    private String propertyId;

    @Override
    public Builder okHttpClient(OkHttpClient okHttpClient) {
      // A null argument is rejected right away with a NullPointerException; calling the setter
      // again simply replaces the earlier value.
      this.okHttpClient = Preconditions.checkNotNull(okHttpClient);
      return this;
    }

    @Override
    public Builder propertyId(String propertyId) {
      this.propertyId = Preconditions.checkNotNull(propertyId);
      return this;
    }

    @Override
    public OrderComponent build() {
      // Throws IllegalStateException if the matching setter was never called, so build fails
      // before any graph object exists.
      Preconditions.checkBuilderRequirement(okHttpClient, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(propertyId, String.class);
      // A new HttpModule is created for each component, so module state is never shared between
      // components.
      return new OrderComponentImpl(new OrderModule.Repositories.HttpModule(), okHttpClient, propertyId);
    }
  }

  private static final class OrderComponentImpl implements OrderComponent {
    private final OkHttpClient okHttpClient;

    private final String propertyId;

    private final OrderModule.Repositories.HttpModule httpModule;

    private final OrderComponentImpl orderComponentImpl = this;

    Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Assigned in initialize and memoized, so every UserInfoRepositoryImpl made by this component
     * shares one Api.
     */
    Provider<UserInfoRepositoryImpl.Api> userInfoApiProvider;

    OrderComponentImpl(OrderModule.Repositories.HttpModule httpModuleParam, OkHttpClient okHttpClientParam,
        String propertyIdParam) {
      this.httpModule = httpModuleParam;
      this.okHttpClient = okHttpClientParam;
      this.propertyId = propertyIdParam;
      // Providers are only assigned here, so none of the factory methods may run before the
      // constructor finishes, or userInfoApiProvider would still be null.
      initialize(httpModuleParam, okHttpClientParam, propertyIdParam);
    }

    OrderRepositoryImpl.Api api() {
      // Unscoped, so the module's api method runs again for every OrderRepositoryImpl created.
      return OrderModule_Repositories_HttpModule_ApiFactory.api(httpModule, okHttpClient);
    }

    OrderRepositoryImpl orderRepositoryImpl() {
      return new OrderRepositoryImpl(api());
    }

    UserInfoRepositoryImpl userInfoRepositoryImpl() {
      return new UserInfoRepositoryImpl(propertyId, userInfoApiProvider.get());
    }

    GetOrderImpl getOrderImpl() {
      return new GetOrderImpl(orderRepositoryImpl(), userInfoRepositoryImpl());
    }

    OrderViewModel.Factory orderViewModelFactory() {
      return new OrderViewModel.Factory(getOrderImpl());
    }

    BuildOrderRouteImpl buildOrderRouteImpl() {
      return new BuildOrderRouteImpl(orderViewModelFactory());
    }

    private void initialize(final OrderModule.Repositories.HttpModule httpModuleParam,
        final OkHttpClient okHttpClientParam, final String propertyIdParam) {
      this.okHttpClientProvider = InstanceFactory.create(okHttpClientParam);
      // DoubleCheck makes the first get call the module's userInfoApi and return that same object
      // on every later call, guarded for concurrent first access.
      this.userInfoApiProvider = DoubleCheck.provider(OrderModule_Repositories_HttpModule_UserInfoApiFactory.create(httpModuleParam, okHttpClientProvider));
    }

    @Override
    public BuildOrderRoute getBuildOrderRoute() {
      // Builds a whole new route chain per call; only the user-info Api is reused across calls.
      return buildOrderRouteImpl();
    }
  }
}
