package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.IntercomRestApi;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.utils.preferences.Preferences;
import com.ub.smartresident.widget.utils.manager.WidgetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideIntercomRepositoryFactory implements Factory<IntercomRepository> {
  private final RepositoryModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<IntercomRestApi> domofonRestApiProvider;

  private final Provider<WidgetManager> widgetManagerProvider;

  private RepositoryModule_ProvideIntercomRepositoryFactory(RepositoryModule module,
      Provider<Preferences> preferencesProvider, Provider<IntercomRestApi> domofonRestApiProvider,
      Provider<WidgetManager> widgetManagerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.domofonRestApiProvider = domofonRestApiProvider;
    this.widgetManagerProvider = widgetManagerProvider;
  }

  @Override
  public IntercomRepository get() {
    return provideIntercomRepository(module, preferencesProvider.get(), domofonRestApiProvider.get(), widgetManagerProvider.get());
  }

  public static RepositoryModule_ProvideIntercomRepositoryFactory create(RepositoryModule module,
      Provider<Preferences> preferencesProvider, Provider<IntercomRestApi> domofonRestApiProvider,
      Provider<WidgetManager> widgetManagerProvider) {
    return new RepositoryModule_ProvideIntercomRepositoryFactory(module, preferencesProvider, domofonRestApiProvider, widgetManagerProvider);
  }

  public static IntercomRepository provideIntercomRepository(RepositoryModule instance,
      Preferences preferences, IntercomRestApi domofonRestApi, WidgetManager widgetManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntercomRepository(preferences, domofonRestApi, widgetManager));
  }
}
