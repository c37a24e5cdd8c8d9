/*
 * Fills the intercomRepository and localDataRepository fields of a DoorWidgetBigProvider as a
 * Dagger MembersInjector. A caller gets an instance through create with two providers, then calls
 * injectMembers, which pulls one value from each provider and hands it to the matching static
 * setter. The setters write the fields directly, so those fields must be at least package-visible
 * in this package.
 */
package com.ub.smartresident.widget.providers;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DoorWidgetBigProvider_MembersInjector implements MembersInjector<DoorWidgetBigProvider> {
  /**
   * Queried once per injectMembers call, so whether widgets share one repository depends on how
   * this provider is scoped.
   */
  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  /**
   * Private, so create is the only way to build an injector.
   */
  private DoorWidgetBigProvider_MembersInjector(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  /**
   * Intercom is set before local data; a provider that throws leaves later fields unset.
   */
  @Override
  public void injectMembers(DoorWidgetBigProvider instance) {
    injectIntercomRepository(instance, intercomRepositoryProvider.get());
    injectLocalDataRepository(instance, localDataRepositoryProvider.get());
  }

  public static MembersInjector<DoorWidgetBigProvider> create(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new DoorWidgetBigProvider_MembersInjector(intercomRepositoryProvider, localDataRepositoryProvider);
  }

  /**
   * Static so the value can be set without a provider, for example from a test or another
   * injector.
   */
  public static void injectIntercomRepository(DoorWidgetBigProvider instance,
      IntercomRepository intercomRepository) {
    instance.intercomRepository = intercomRepository;
  }

  public static void injectLocalDataRepository(DoorWidgetBigProvider instance,
      LocalDataRepository localDataRepository) {
    instance.localDataRepository = localDataRepository;
  }
}
