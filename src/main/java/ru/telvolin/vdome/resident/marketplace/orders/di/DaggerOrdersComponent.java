/*
 * Assembles the orders feature's object graph by hand. Callers get a Builder from builder(),
 * supply a Context and an OkHttpClient, then call build(). build() creates fresh OrdersModule and
 * HttpModule instances and hands everything to OrdersComponentImpl. That implementation caches
 * nothing: each public getter rebuilds its chain upward from the Api through OrdersRepositoryImpl
 * and GetOrderSummaryListImpl.
 */
package ru.telvolin.vdome.resident.marketplace.orders.di;

import android.content.Context;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRoute;
import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRouteImpl;
import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryList;
import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryListImpl;
import ru.telvolin.vdome.resident.marketplace.orders.repository.OrdersRepositoryImpl;
import ru.telvolin.vdome.resident.marketplace.orders.ui.OrdersViewModel;

public final class DaggerOrdersComponent {
  private DaggerOrdersComponent() {
  }

  public static OrdersComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order and may be repeated; the last non-null value wins.
   */
  private static final class Builder implements OrdersComponent.Builder {
    private Context context;

    private OkHttpClient okHttpClient;

    @Override
    public Builder context(Context context) {
      // Rejects null at once with a NullPointerException instead of waiting for build() to notice.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = Preconditions.checkNotNull(okHttpClient);
      return this;
    }

    @Override
    public OrdersComponent build() {
      // Throws IllegalStateException if either setter was never called, so both values are
      // required before a component can exist.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(okHttpClient, OkHttpClient.class);
      return new OrdersComponentImpl(new OrdersModule(), new OrdersModule.Repositories.HttpModule(),
          context, okHttpClient);
    }
  }

  private static final class OrdersComponentImpl implements OrdersComponent {
    private final OrdersComponentImpl ordersComponentImpl = this;

    private final Context context;

    private final OrdersModule.Repositories.HttpModule httpModule;

    private final OkHttpClient okHttpClient;

    private final OrdersModule ordersModule;

    OrdersComponentImpl(OrdersModule ordersModule, OrdersModule.Repositories.HttpModule httpModule,
        Context context, OkHttpClient okHttpClient) {
      this.context = context;
      this.httpModule = httpModule;
      this.okHttpClient = okHttpClient;
      this.ordersModule = ordersModule;
    }

    /**
     * Builds a new GetOrderSummaryListImpl and fetches Dispatchers from the module each time it is
     * called.
     */
    OrdersViewModel.Factory ordersViewModelFactory() {
      return new OrdersViewModel.Factory(context, getOrderSummaryListImpl(),
          OrdersModule_DispatchersFactory.dispatchers(ordersModule));
    }

    GetOrderSummaryListImpl getOrderSummaryListImpl() {
      return new GetOrderSummaryListImpl(ordersRepositoryImpl());
    }

    OrdersRepositoryImpl ordersRepositoryImpl() {
      return new OrdersRepositoryImpl(api());
    }

    OrdersRepositoryImpl.Api api() {
      // Every call asks the HttpModule again for an Api, built from the stored Context and
      // OkHttpClient; no result is kept in this class.
      return OrdersModule_Repositories_HttpModule_ApiFactory.api(httpModule, context, okHttpClient);
    }

    @Override
    public BuildOrdersRoute getBuildOrdersRoute() {
      return buildOrdersRouteImpl();
    }

    BuildOrdersRouteImpl buildOrdersRouteImpl() {
      return new BuildOrdersRouteImpl(ordersViewModelFactory());
    }

    /**
     * Returns a different GetOrderSummaryListImpl from the one inside any route, so the two never
     * share an OrdersRepositoryImpl instance.
     */
    @Override
    public GetOrderSummaryList getGetOrderSummaryList() {
      return getOrderSummaryListImpl();
    }
  }
}
