/*
 * Creates UsersViewModel for Dagger. The factory wraps a provider of UsersFeature, and each get()
 * passes a feature from that provider to newInstance, which calls the constructor.
 */
package com.ub.smartresident.ui.main.more.fragments;

import com.ub.smartresident.ui.main.more.fragments.domain.UsersFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UsersViewModel_Factory implements Factory<UsersViewModel> {
  private final Provider<UsersFeature> featureProvider;

  private UsersViewModel_Factory(Provider<UsersFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public UsersViewModel get() {
    // No instance is cached; every call builds a new view model.
    return newInstance(featureProvider.get());
  }

  public static UsersViewModel_Factory create(Provider<UsersFeature> featureProvider) {
    return new UsersViewModel_Factory(featureProvider);
  }

  public static UsersViewModel newInstance(UsersFeature feature) {
    return new UsersViewModel(feature);
  }
}
