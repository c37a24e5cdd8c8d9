/*
 * Assigns the intercom and local data repositories to a DoorWidgetSmallProvider as a Dagger
 * MembersInjector. create stores one provider per repository; injectMembers then reads one value
 * from each and routes it through the static setter for that field. The setters assign straight
 * into the instance, so the target fields must be reachable from this package.
 */
package com.ub.smartresident.widget.providers;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DoorWidgetSmallProvider_MembersInjector implements MembersInjector<DoorWidgetSmallProvider> {
  /**
   * Read on each injectMembers call; sharing of the repository across widgets comes from this
   * provider's scope.
   */
  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  /**
   * Private; create is the only entry point.
   */
  private DoorWidgetSmallProvider_MembersInjector(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  /**
   * Sets the intercom repository before the local data one; an exception from the first provider
   * skips the second.
   */
  @Override
  public void injectMembers(DoorWidgetSmallProvider instance) {
    injectIntercomRepository(instance, intercomRepositoryProvider.get());
    injectLocalDataRepository(instance, localDataRepositoryProvider.get());
  }

  public static MembersInjector<DoorWidgetSmallProvider> create(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new DoorWidgetSmallProvider_MembersInjector(intercomRepositoryProvider, localDataRepositoryProvider);
  }

  /**
   * Static setter that can also be called with a value obtained elsewhere.
   */
  public static void injectIntercomRepository(DoorWidgetSmallProvider instance,
      IntercomRepository intercomRepository) {
    instance.intercomRepository = intercomRepository;
  }

  public static void injectLocalDataRepository(DoorWidgetSmallProvider instance,
      LocalDataRepository localDataRepository) {
    instance.localDataRepository = localDataRepository;
  }
}
