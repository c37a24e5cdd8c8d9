package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.IntercomRestApi;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.utils.preferences.Preferences;
import com.ub.smartresident.widget.utils.manager.WidgetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideDaggerIntercomRepositoryFactory implements Factory<IntercomRepository> {
  private final RepositoryModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<IntercomRestApi> intercomRestApiProvider;

  private final Provider<WidgetManager> widgetManagerProvider;

  private RepositoryModule_ProvideDaggerIntercomRepositoryFactory(RepositoryModule module,
      Provider<Preferences> preferencesProvider, Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<WidgetManager> widgetManagerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.intercomRestApiProvider = intercomRestApiProvider;
    this.widgetManagerProvider = widgetManagerProvider;
  }

  @Override
  public IntercomRepository get() {
    return provideDaggerIntercomRepository(module, preferencesProvider.get(), intercomRestApiProvider.get(), widgetManagerProvider.get());
  }

  public static RepositoryModule_ProvideDaggerIntercomRepositoryFactory create(
      RepositoryModule module, Provider<Preferences> preferencesProvider,
      Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<WidgetManager> widgetManagerProvider) {
    return new RepositoryModule_ProvideDaggerIntercomRepositoryFactory(module, preferencesProvider, intercomRestApiProvider, widgetManagerProvider);
  }

  public static IntercomRepository provideDaggerIntercomRepository(RepositoryModule instance,
      Preferences preferences, IntercomRestApi intercomRestApi, WidgetManager widgetManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaggerIntercomRepository(preferences, intercomRestApi, widgetManager));
  }
}
