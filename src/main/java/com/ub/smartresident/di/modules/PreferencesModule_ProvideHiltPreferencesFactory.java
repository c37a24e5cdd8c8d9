package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.utils.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesModule_ProvideHiltPreferencesFactory implements Factory<Preferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private PreferencesModule_ProvideHiltPreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public Preferences get() {
    return provideHiltPreferences(module, contextProvider.get(), localDataRepositoryProvider.get());
  }

  public static PreferencesModule_ProvideHiltPreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new PreferencesModule_ProvideHiltPreferencesFactory(module, contextProvider, localDataRepositoryProvider);
  }

  public static Preferences provideHiltPreferences(PreferencesModule instance, Context context,
      LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltPreferences(context, localDataRepository));
  }
}
