/*
 * Supplies a UserRepository by taking a Preferences value from its provider and handing it to the
 * module's provideUserRepository method, failing fast with NullPointerException if the module
 * returns null.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.user.UserRepository;
import com.ub.smartresident.utils.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<Preferences> preferencesProvider;

  private RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserRepository get() {
    // A fresh Preferences lookup and a fresh module call happen on every get, since the factory
    // stores no result.
    return provideUserRepository(module, preferencesProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<Preferences> preferencesProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, preferencesProvider);
  }

  /**
   * Static entry point for callers that already hold a Preferences instance and need no factory.
   */
  public static UserRepository provideUserRepository(RepositoryModule instance,
      Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(preferences));
  }
}
