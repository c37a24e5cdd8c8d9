/*
 * Builds IntercomRepositoryImpl for Dagger from three dependencies: stored preferences, the
 * intercom REST API and the widget manager. create records the three providers, and get resolves
 * each one and passes them to newInstance. newInstance is the one place the constructor is called,
 * so a change to the constructor's parameters means updating newInstance, get and create together.
 */
package com.ub.smartresident.repositories.intercom;

import com.ub.smartresident.backend.api.IntercomRestApi;
import com.ub.smartresident.utils.preferences.Preferences;
import com.ub.smartresident.widget.utils.manager.WidgetManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntercomRepositoryImpl_Factory implements Factory<IntercomRepositoryImpl> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<IntercomRestApi> intercomRestApiProvider;

  private final Provider<WidgetManager> widgetManagerProvider;

  private IntercomRepositoryImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<WidgetManager> widgetManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.intercomRestApiProvider = intercomRestApiProvider;
    this.widgetManagerProvider = widgetManagerProvider;
  }

  @Override
  public IntercomRepositoryImpl get() {
    // Resolution follows the constructor's parameter order: preferences, then the REST API, then
    // the widget manager. If a provider throws, construction stops before the later providers are
    // asked.
    return newInstance(preferencesProvider.get(), intercomRestApiProvider.get(), widgetManagerProvider.get());
  }

  public static IntercomRepositoryImpl_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<WidgetManager> widgetManagerProvider) {
    return new IntercomRepositoryImpl_Factory(preferencesProvider, intercomRestApiProvider, widgetManagerProvider);
  }

  public static IntercomRepositoryImpl newInstance(Preferences preferences,
      IntercomRestApi intercomRestApi, WidgetManager widgetManager) {
    return new IntercomRepositoryImpl(preferences, intercomRestApi, widgetManager);
  }
}
