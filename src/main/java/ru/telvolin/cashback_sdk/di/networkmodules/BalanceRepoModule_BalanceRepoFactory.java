/*
 * Builds a BalanceRepository by passing the ApolloClient resolved from its provider to
 * BalanceRepoModule.balanceRepo. The ApolloClient type it consumes is the one
 * ApolloClientModule_ProvideBalanceApolloClientFactory produces.
 */
package ru.telvolin.cashback_sdk.di.networkmodules;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository;

public final class BalanceRepoModule_BalanceRepoFactory implements Factory<BalanceRepository> {
  private final BalanceRepoModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public BalanceRepoModule_BalanceRepoFactory(BalanceRepoModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public BalanceRepository get() {
    // The client is obtained from the provider on every call, before the module method runs.
    return balanceRepo(module, apolloClientProvider.get());
  }

  public static BalanceRepoModule_BalanceRepoFactory create(BalanceRepoModule module,
      Provider<ApolloClient> apolloClientProvider) {
    return new BalanceRepoModule_BalanceRepoFactory(module, apolloClientProvider);
  }

  public static BalanceRepository balanceRepo(BalanceRepoModule module, ApolloClient apolloClient) {
    // A null repository from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.balanceRepo(apolloClient));
  }
}
