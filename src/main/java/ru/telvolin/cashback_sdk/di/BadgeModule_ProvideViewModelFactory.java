/*
 * Builds a BadgeViewModel on each get by asking the balance and token providers for one instance
 * each and passing both to BadgeModule.provideViewModel. The static helpers let callers create the
 * factory or call the module method without an instance. A null result from the module is rejected
 * at once.
 */
package ru.telvolin.cashback_sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.cashback_sdk.domain.interactors.balance.BalanceInteractor;
import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractor;
import ru.telvolin.cashback_sdk.presentation.viewModels.BadgeViewModel;

public final class BadgeModule_ProvideViewModelFactory implements Factory<BadgeViewModel> {
  private final BadgeModule module;

  private final Provider<BalanceInteractor> balanceInteractorProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  public BadgeModule_ProvideViewModelFactory(BadgeModule module,
      Provider<BalanceInteractor> balanceInteractorProvider,
      Provider<TokenInteractor> tokenInteractorProvider) {
    this.module = module;
    this.balanceInteractorProvider = balanceInteractorProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
  }

  @Override
  public BadgeViewModel get() {
    // Both interactor providers are queried on every call, balance first, before the module method
    // runs.
    return provideViewModel(module, balanceInteractorProvider.get(), tokenInteractorProvider.get());
  }

  public static BadgeModule_ProvideViewModelFactory create(BadgeModule module,
      Provider<BalanceInteractor> balanceInteractorProvider,
      Provider<TokenInteractor> tokenInteractorProvider) {
    return new BadgeModule_ProvideViewModelFactory(module, balanceInteractorProvider, tokenInteractorProvider);
  }

  public static BadgeViewModel provideViewModel(BadgeModule instance,
      BalanceInteractor balanceInteractor, TokenInteractor tokenInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches whoever requested the view model.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(balanceInteractor, tokenInteractor));
  }
}
