/*
 * Supplies GetOrderImpl objects to Dagger by combining an OrdersRepository and a
 * UserInfoRepository. get() resolves both providers and hands the results to newInstance, which
 * calls the constructor. The static newInstance can also be called directly when both repositories
 * are already at hand.
 */
package ru.telvolin.vdome.resident.marketplace.order.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.order.repository.OrdersRepository;
import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfoRepository;

public final class GetOrderImpl_Factory implements Factory<GetOrderImpl> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private GetOrderImpl_Factory(Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public GetOrderImpl get() {
    // Resolves the providers in constructor-argument order, orders repository first, and yields a
    // new GetOrderImpl on each call.
    return newInstance(ordersRepositoryProvider.get(), userInfoRepositoryProvider.get());
  }

  public static GetOrderImpl_Factory create(Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new GetOrderImpl_Factory(ordersRepositoryProvider, userInfoRepositoryProvider);
  }

  public static GetOrderImpl newInstance(OrdersRepository ordersRepository,
      UserInfoRepository userInfoRepository) {
    return new GetOrderImpl(ordersRepository, userInfoRepository);
  }
}
