/*
 * Builds GetUserInfoImpl over a UserInfoRepository, which get draws from a provider and
 * newInstance takes directly. No result is cached.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.checkout.repository.UserInfoRepository;

public final class GetUserInfoImpl_Factory implements Factory<GetUserInfoImpl> {
  private final Provider<UserInfoRepository> repositoryProvider;

  private GetUserInfoImpl_Factory(Provider<UserInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserInfoImpl get() {
    // Creates a new GetUserInfoImpl on every call, bound to whatever repository the provider
    // yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetUserInfoImpl_Factory create(Provider<UserInfoRepository> repositoryProvider) {
    return new GetUserInfoImpl_Factory(repositoryProvider);
  }

  public static GetUserInfoImpl newInstance(UserInfoRepository repository) {
    return new GetUserInfoImpl(repository);
  }
}
