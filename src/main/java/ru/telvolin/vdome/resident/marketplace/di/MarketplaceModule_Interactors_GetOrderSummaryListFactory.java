/*
 * Produces GetOrderSummaryList instances from an OrdersProvider. create stores the Interactors
 * module and the OrdersProvider provider, and get resolves the provider and passes both to
 * getOrderSummaryList, which calls the module method. The component's getGetOrderSummaryList
 * accessor calls that static helper directly, so both paths build the interactor the same way.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.orders.di.OrdersProvider;
import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryList;

public final class MarketplaceModule_Interactors_GetOrderSummaryListFactory implements Factory<GetOrderSummaryList> {
  private final MarketplaceModule.Interactors module;

  private final Provider<OrdersProvider> ordersProvider;

  private MarketplaceModule_Interactors_GetOrderSummaryListFactory(
      MarketplaceModule.Interactors module, Provider<OrdersProvider> ordersProvider) {
    this.module = module;
    this.ordersProvider = ordersProvider;
  }

  @Override
  public GetOrderSummaryList get() {
    return getOrderSummaryList(module, ordersProvider.get());
  }

  public static MarketplaceModule_Interactors_GetOrderSummaryListFactory create(
      MarketplaceModule.Interactors module, Provider<OrdersProvider> ordersProvider) {
    return new MarketplaceModule_Interactors_GetOrderSummaryListFactory(module, ordersProvider);
  }

  public static GetOrderSummaryList getOrderSummaryList(MarketplaceModule.Interactors module,
      OrdersProvider ordersProvider) {
    // If module.getOrderSummaryList returns null, this throws NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNullFromProvides(module.getOrderSummaryList(ordersProvider));
  }
}
