/*
 * Supplies UserInfoRepositoryImpl objects to Dagger from two providers, a String property id and
 * the Api. get() resolves both and passes them, id first, to newInstance, which calls the
 * constructor.
 */
package ru.telvolin.vdome.resident.marketplace.order.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoRepositoryImpl_Factory implements Factory<UserInfoRepositoryImpl> {
  private final Provider<String> propertyIdProvider;

  private final Provider<UserInfoRepositoryImpl.Api> apiProvider;

  private UserInfoRepositoryImpl_Factory(Provider<String> propertyIdProvider,
      Provider<UserInfoRepositoryImpl.Api> apiProvider) {
    this.propertyIdProvider = propertyIdProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserInfoRepositoryImpl get() {
    // Reads the property id from its provider on every call, so each new repository gets the value
    // current at that time, not one captured when the factory was created.
    return newInstance(propertyIdProvider.get(), apiProvider.get());
  }

  public static UserInfoRepositoryImpl_Factory create(Provider<String> propertyIdProvider,
      Provider<UserInfoRepositoryImpl.Api> apiProvider) {
    return new UserInfoRepositoryImpl_Factory(propertyIdProvider, apiProvider);
  }

  public static UserInfoRepositoryImpl newInstance(String propertyId,
      UserInfoRepositoryImpl.Api api) {
    return new UserInfoRepositoryImpl(propertyId, api);
  }
}
