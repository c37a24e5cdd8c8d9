/*
 * Injects the intercom and local data repositories into a WidgetLayoutRenderer as a Dagger
 * MembersInjector. create captures one provider per repository; injectMembers fetches one value
 * from each and passes it to the static setter for that field. The setters write directly into the
 * renderer, so its two fields must be visible within this package.
 */
package com.ub.smartresident.widget.utils;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WidgetLayoutRenderer_MembersInjector implements MembersInjector<WidgetLayoutRenderer> {
  /**
   * get runs once per injection, so reuse of the repository follows this provider's scoping.
   */
  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  /**
   * Private; instances are made only through create.
   */
  private WidgetLayoutRenderer_MembersInjector(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  /**
   * Order is intercom then local data; a failing provider leaves later fields unfilled.
   */
  @Override
  public void injectMembers(WidgetLayoutRenderer instance) {
    injectIntercomRepository(instance, intercomRepositoryProvider.get());
    injectLocalDataRepository(instance, localDataRepositoryProvider.get());
  }

  public static MembersInjector<WidgetLayoutRenderer> create(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new WidgetLayoutRenderer_MembersInjector(intercomRepositoryProvider, localDataRepositoryProvider);
  }

  /**
   * Static so a ready value can be assigned without going through a provider.
   */
  public static void injectIntercomRepository(WidgetLayoutRenderer instance,
      IntercomRepository intercomRepository) {
    instance.intercomRepository = intercomRepository;
  }

  public static void injectLocalDataRepository(WidgetLayoutRenderer instance,
      LocalDataRepository localDataRepository) {
    instance.localDataRepository = localDataRepository;
  }
}
