/*
 * Produces UserInfoRepositoryImpl from a property id string and an Api, both supplied through
 * providers when get() runs.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoRepositoryImpl_Factory implements Factory<UserInfoRepositoryImpl> {
  /**
   * The property id comes first and the api second, matching the UserInfoRepositoryImpl
   * constructor; create() and newInstance keep that same order.
   */
  private final Provider<String> propertyIdProvider;

  private final Provider<UserInfoRepositoryImpl.Api> apiProvider;

  private UserInfoRepositoryImpl_Factory(Provider<String> propertyIdProvider,
      Provider<UserInfoRepositoryImpl.Api> apiProvider) {
    this.propertyIdProvider = propertyIdProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserInfoRepositoryImpl get() {
    // Both providers are read again on each call, so whatever property id the provider returns at
    // that moment goes into the new repository.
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
