/*
 * Supplies UserInfoRepositoryImpl objects. The factory holds providers for a property id string
 * and an Api, and get reads both afresh on every call. It hands them to newInstance, which builds
 * a new repository each time because nothing is cached here.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.repository;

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
    return newInstance(propertyIdProvider.get(), apiProvider.get());
  }

  public static UserInfoRepositoryImpl_Factory create(Provider<String> propertyIdProvider,
      Provider<UserInfoRepositoryImpl.Api> apiProvider) {
    return new UserInfoRepositoryImpl_Factory(propertyIdProvider, apiProvider);
  }

  /**
   * Static entry point that needs no providers; the arguments reach the UserInfoRepositoryImpl
   * constructor unchanged, in the order propertyId, api.
   */
  public static UserInfoRepositoryImpl newInstance(String propertyId,
      UserInfoRepositoryImpl.Api api) {
    return new UserInfoRepositoryImpl(propertyId, api);
  }
}
