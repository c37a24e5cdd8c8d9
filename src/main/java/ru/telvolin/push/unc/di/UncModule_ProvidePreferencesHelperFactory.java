package ru.telvolin.push.unc.di;

import android.content.SharedPreferences;
import ru.telvolin.push.utils.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UncModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final UncModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UncModule_ProvidePreferencesHelperFactory(UncModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferencesHelper(module, preferencesProvider.get());
  }

  public static UncModule_ProvidePreferencesHelperFactory create(UncModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new UncModule_ProvidePreferencesHelperFactory(module, preferencesProvider);
  }

  public static PreferencesHelper providePreferencesHelper(UncModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesHelper(preferences));
  }
}
