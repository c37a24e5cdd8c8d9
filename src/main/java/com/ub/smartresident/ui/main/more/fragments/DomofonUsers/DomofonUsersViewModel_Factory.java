/*
 * Builds DomofonUsersViewModel instances. Each get call pulls a fresh DomofonUsersFeature from the
 * held provider and passes it to newInstance, so the dependency is resolved when a view model is
 * requested, not when the factory is created.
 */
package com.ub.smartresident.ui.main.more.fragments.DomofonUsers;

import com.ub.smartresident.ui.main.more.fragments.DomofonUsers.domain.DomofonUsersFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DomofonUsersViewModel_Factory implements Factory<DomofonUsersViewModel> {
  private final Provider<DomofonUsersFeature> featureProvider;

  private DomofonUsersViewModel_Factory(Provider<DomofonUsersFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public DomofonUsersViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static DomofonUsersViewModel_Factory create(Provider<DomofonUsersFeature> featureProvider) {
    return new DomofonUsersViewModel_Factory(featureProvider);
  }

  /**
   * Static path that builds a view model from a ready feature without going through a provider.
   */
  public static DomofonUsersViewModel newInstance(DomofonUsersFeature feature) {
    return new DomofonUsersViewModel(feature);
  }
}
