/*
 * Dagger factory that builds BalanceRepositoryImpl objects around the ApolloClient supplied by its
 * provider.
 */
package ru.telvolin.cashback_sdk.data.repositories.balance;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BalanceRepositoryImpl_Factory implements Factory<BalanceRepositoryImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  public BalanceRepositoryImpl_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public BalanceRepositoryImpl get() {
    // Fetches the client on each call and returns a new repository every time; whether the client
    // is shared is up to the provider.
    return newInstance(apolloClientProvider.get());
  }

  public static BalanceRepositoryImpl_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new BalanceRepositoryImpl_Factory(apolloClientProvider);
  }

  // Used by get, and usable directly when a client is already at hand.
  public static BalanceRepositoryImpl newInstance(ApolloClient apolloClient) {
    return new BalanceRepositoryImpl(apolloClient);
  }
}
