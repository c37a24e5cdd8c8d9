package com.ub.smartresident.di.modules;

import android.content.Context;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.utils.preferences.Preferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPreferencesModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final DaggerPreferencesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private DaggerPreferencesModule_ProvidePreferencesFactory(DaggerPreferencesModule module, Provider<Context> contextProvider, Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public Preferences get() {
    return providePreferences(module, contextProvider.get(), localDataRepositoryProvider.get());
  }

  public static DaggerPreferencesModule_ProvidePreferencesFactory create(DaggerPreferencesModule module, Provider<Context> contextProvider, Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new DaggerPreferencesModule_ProvidePreferencesFactory(module, contextProvider, localDataRepositoryProvider);
  }

  public static Preferences providePreferences(DaggerPreferencesModule instance, Context context, LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context, localDataRepository));
  }
}
