/*
 * Supplies a BalanceInteractor by reading one BalanceRepository from its provider and passing it
 * to InteractorsModule.provideBalanceInteractor, rejecting a null result.
 */
package ru.telvolin.cashback_sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.cashback_sdk.domain.interactors.balance.BalanceInteractor;
import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository;

public final class InteractorsModule_ProvideBalanceInteractorFactory implements Factory<BalanceInteractor> {
  private final InteractorsModule module;

  private final Provider<BalanceRepository> balanceRepositoryProvider;

  public InteractorsModule_ProvideBalanceInteractorFactory(InteractorsModule module,
      Provider<BalanceRepository> balanceRepositoryProvider) {
    this.module = module;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public BalanceInteractor get() {
    // The repository is requested from its provider on every get, so whether callers share an
    // instance depends on how the repository is bound, not on this class.
    return provideBalanceInteractor(module, balanceRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideBalanceInteractorFactory create(InteractorsModule module,
      Provider<BalanceRepository> balanceRepositoryProvider) {
    return new InteractorsModule_ProvideBalanceInteractorFactory(module, balanceRepositoryProvider);
  }

  public static BalanceInteractor provideBalanceInteractor(InteractorsModule instance,
      BalanceRepository balanceRepository) {
    // A null return from the module method raises a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBalanceInteractor(balanceRepository));
  }
}
