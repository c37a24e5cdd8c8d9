/*
 * Produces UserRepositoryImpl objects for Dagger, each backed by the Preferences instance that the
 * stored provider returns when get is called.
 */
package com.ub.smartresident.repositories.user;

import com.ub.smartresident.utils.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<Preferences> preferencesProvider;

  private UserRepositoryImpl_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<Preferences> preferencesProvider) {
    return new UserRepositoryImpl_Factory(preferencesProvider);
  }

  /**
   * This is the direct construction path that get uses. Callers already holding a Preferences
   * object can skip the provider entirely.
   */
  public static UserRepositoryImpl newInstance(Preferences preferences) {
    return new UserRepositoryImpl(preferences);
  }
}
