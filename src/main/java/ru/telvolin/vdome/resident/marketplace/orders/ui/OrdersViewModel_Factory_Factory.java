/*
 * Builds OrdersViewModel.Factory objects for Dagger from three providers: a Context, a
 * GetOrderSummaryList and a Dispatchers. create stores the providers, and each get call resolves
 * all three and hands them to newInstance, which runs the constructor.
 */
package ru.telvolin.vdome.resident.marketplace.orders.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryList;

public final class OrdersViewModel_Factory_Factory implements Factory<OrdersViewModel.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<GetOrderSummaryList> getOrderSummaryListProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  private OrdersViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<GetOrderSummaryList> getOrderSummaryListProvider,
      Provider<Dispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.getOrderSummaryListProvider = getOrderSummaryListProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OrdersViewModel.Factory get() {
    // All three providers are resolved on every call, in context, use case, dispatchers order, so
    // each returned factory gets whatever instances those providers give at that moment; nothing
    // is kept between calls.
    return newInstance(contextProvider.get(), getOrderSummaryListProvider.get(), dispatchersProvider.get());
  }

  public static OrdersViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<GetOrderSummaryList> getOrderSummaryListProvider,
      Provider<Dispatchers> dispatchersProvider) {
    return new OrdersViewModel_Factory_Factory(contextProvider, getOrderSummaryListProvider, dispatchersProvider);
  }

  public static OrdersViewModel.Factory newInstance(Context context, GetOrderSummaryList getOrderSummaryList,
      Dispatchers dispatchers) {
    return new OrdersViewModel.Factory(context, getOrderSummaryList, dispatchers);
  }
}
