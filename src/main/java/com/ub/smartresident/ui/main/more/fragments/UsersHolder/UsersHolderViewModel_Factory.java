/*
 * Builds UsersHolderViewModel instances. Each get call pulls a UsersHolderFuture from the held
 * provider and passes it to newInstance, so the dependency is resolved when a view model is
 * requested, not when the factory is created.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder;

import com.ub.smartresident.ui.main.more.fragments.UsersHolder.adapter.domain.UsersHolderFuture;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UsersHolderViewModel_Factory implements Factory<UsersHolderViewModel> {
  private final Provider<UsersHolderFuture> featureProvider;

  private UsersHolderViewModel_Factory(Provider<UsersHolderFuture> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public UsersHolderViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static UsersHolderViewModel_Factory create(
      Provider<UsersHolderFuture> featureProvider) {
    return new UsersHolderViewModel_Factory(featureProvider);
  }

  /**
   * Static path that builds a view model from a ready UsersHolderFuture without a provider.
   */
  public static UsersHolderViewModel newInstance(UsersHolderFuture feature) {
    return new UsersHolderViewModel(feature);
  }
}
