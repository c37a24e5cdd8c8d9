/*
 * Supplies GetUserInfoImpl objects to Dagger. get() takes a UserInfoRepository from the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package ru.telvolin.vdome.resident.marketplace.order.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfoRepository;

public final class GetUserInfoImpl_Factory implements Factory<GetUserInfoImpl> {
  private final Provider<UserInfoRepository> repositoryProvider;

  private GetUserInfoImpl_Factory(Provider<UserInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserInfoImpl get() {
    // Each call builds a new GetUserInfoImpl around whatever repository the provider returns at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetUserInfoImpl_Factory create(
      Provider<UserInfoRepository> repositoryProvider) {
    return new GetUserInfoImpl_Factory(repositoryProvider);
  }

  public static GetUserInfoImpl newInstance(UserInfoRepository repository) {
    return new GetUserInfoImpl(repository);
  }
}
