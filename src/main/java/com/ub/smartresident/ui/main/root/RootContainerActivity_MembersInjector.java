/*
 * Assigns a presenter, a local data repository, an intercom repository and an events API to the
 * fields of an existing RootContainerActivity. create captures one provider per dependency. On
 * each injection, injectMembers asks every provider for a value in a fixed order and hands it to
 * the matching static setter. The setters write the activity's fields directly, so those fields
 * must be visible from this package. The setters can also be called alone to set a single field.
 */
package com.ub.smartresident.ui.main.root;

import com.ub.smartresident.backend.api.EventsApi;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RootContainerActivity_MembersInjector implements MembersInjector<RootContainerActivity> {
  private final Provider<RootContainerPresenter> presenterProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<EventsApi> eventsApiProvider;

  // Private, so instances come only from create, which takes the providers in the same order.
  private RootContainerActivity_MembersInjector(Provider<RootContainerPresenter> presenterProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<EventsApi> eventsApiProvider) {
    this.presenterProvider = presenterProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.eventsApiProvider = eventsApiProvider;
  }

  @Override
  public void injectMembers(RootContainerActivity instance) {
    // Each provider's get runs once per injectMembers call. Whether it returns a new or a shared
    // object depends on that provider's binding, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectIntercomRepository(instance, intercomRepositoryProvider.get());
    injectEventsApi(instance, eventsApiProvider.get());
  }

  public static MembersInjector<RootContainerActivity> create(
      Provider<RootContainerPresenter> presenterProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<EventsApi> eventsApiProvider) {
    return new RootContainerActivity_MembersInjector(presenterProvider, localRepositoryProvider, intercomRepositoryProvider, eventsApiProvider);
  }

  public static void injectPresenter(RootContainerActivity instance,
      RootContainerPresenter presenter) {
    // Plain assignment that replaces any earlier value, so a repeated injection leaves the latest
    // objects in place.
    instance.presenter = presenter;
  }

  public static void injectLocalRepository(RootContainerActivity instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectIntercomRepository(RootContainerActivity instance,
      IntercomRepository intercomRepository) {
    instance.intercomRepository = intercomRepository;
  }

  public static void injectEventsApi(RootContainerActivity instance, EventsApi eventsApi) {
    instance.eventsApi = eventsApi;
  }
}
