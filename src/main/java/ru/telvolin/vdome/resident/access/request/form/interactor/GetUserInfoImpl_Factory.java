/*
 * Builds GetUserInfoImpl objects from a UserInfoRepository, which it pulls from the injected
 * provider at the moment get() runs.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserInfoImpl_Factory implements Factory<GetUserInfoImpl> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private GetUserInfoImpl_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public GetUserInfoImpl get() {
    // A new GetUserInfoImpl is made on every call; whether the repository is shared across them
    // depends only on what the provider returns.
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static GetUserInfoImpl_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new GetUserInfoImpl_Factory(userInfoRepositoryProvider);
  }

  public static GetUserInfoImpl newInstance(UserInfoRepository userInfoRepository) {
    return new GetUserInfoImpl(userInfoRepository);
  }
}
