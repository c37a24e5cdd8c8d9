/*
 * Fills CountersFragment's localRepository field from a provider. The create method wraps the
 * provider, and injectMembers fetches one repository and passes it to the static
 * injectLocalRepository.
 */
package com.ub.smartresident.ui.main.counters;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CountersFragment_MembersInjector implements MembersInjector<CountersFragment> {
  private final Provider<LocalDataRepository> localRepositoryProvider;

  private CountersFragment_MembersInjector(
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(CountersFragment instance) {
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static MembersInjector<CountersFragment> create(
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new CountersFragment_MembersInjector(localRepositoryProvider);
  }

  public static void injectLocalRepository(CountersFragment instance,
      LocalDataRepository localRepository) {
    // The field is written directly, so it cannot be private. Injecting the same fragment again
    // replaces the earlier repository.
    instance.localRepository = localRepository;
  }
}
