/*
 * Sets the two repository fields of a DoorWidgetMediumProvider as a Dagger MembersInjector.
 * Callers obtain it from create with a provider for each repository. Each injectMembers call asks
 * both providers for a value and passes it to the static setter for that field. Because the
 * setters assign the fields directly, those fields cannot be private.
 */
package com.ub.smartresident.widget.providers;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DoorWidgetMediumProvider_MembersInjector implements MembersInjector<DoorWidgetMediumProvider> {
  /**
   * get is called on every injection, so the provider's scoping decides whether instances are
   * reused.
   */
  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  /**
   * Private; instances come only from create.
   */
  private DoorWidgetMediumProvider_MembersInjector(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  /**
   * Fields are filled in a fixed order, intercom repository first; if a provider throws, the
   * remaining field stays unset.
   */
  @Override
  public void injectMembers(DoorWidgetMediumProvider instance) {
    injectIntercomRepository(instance, intercomRepositoryProvider.get());
    injectLocalDataRepository(instance, localDataRepositoryProvider.get());
  }

  public static MembersInjector<DoorWidgetMediumProvider> create(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new DoorWidgetMediumProvider_MembersInjector(intercomRepositoryProvider, localDataRepositoryProvider);
  }

  /**
   * Usable on its own to set the field with a ready value, bypassing the provider.
   */
  public static void injectIntercomRepository(DoorWidgetMediumProvider instance,
      IntercomRepository intercomRepository) {
    instance.intercomRepository = intercomRepository;
  }

  public static void injectLocalDataRepository(DoorWidgetMediumProvider instance,
      LocalDataRepository localDataRepository) {
    instance.localDataRepository = localDataRepository;
  }
}
