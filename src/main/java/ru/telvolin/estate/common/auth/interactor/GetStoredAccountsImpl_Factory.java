/*
 * Builds GetStoredAccountsImpl for Dagger from an IdentityTokenRepository. create() wraps a
 * repository provider in a new factory. Each get() asks that provider for a repository and passes
 * it to newInstance(), which callers can also use directly with a repository they already hold.
 */
package ru.telvolin.estate.common.auth.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.sso.account.IdentityTokenRepository;

public final class GetStoredAccountsImpl_Factory implements Factory<GetStoredAccountsImpl> {
  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private GetStoredAccountsImpl_Factory(
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider) {
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
  }

  @Override
  public GetStoredAccountsImpl get() {
    // The provider is queried on every call, so whether built instances share one repository
    // depends only on what that provider returns.
    return newInstance(identityTokenRepositoryProvider.get());
  }

  public static GetStoredAccountsImpl_Factory create(
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider) {
    return new GetStoredAccountsImpl_Factory(identityTokenRepositoryProvider);
  }

  public static GetStoredAccountsImpl newInstance(IdentityTokenRepository identityTokenRepository) {
    return new GetStoredAccountsImpl(identityTokenRepository);
  }
}
