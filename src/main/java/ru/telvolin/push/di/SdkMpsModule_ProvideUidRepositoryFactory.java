/*
 * Supplies a UidRepository built from five inputs, each taken from its own provider: an app name
 * String, SharedPreferences, Context, UidApi and AccountManager. get() collects them and calls the
 * module's provideUidRepository. Nothing is cached, so a second get() asks all five providers
 * again. The static provideUidRepository lets a caller skip the providers and pass the values
 * directly, with the same null check on the result.
 */
package ru.telvolin.push.di;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.UidApi;
import ru.telvolin.push.repository.uid.UidRepository;

public final class SdkMpsModule_ProvideUidRepositoryFactory implements Factory<UidRepository> {
  private final SdkMpsModule module;

  private final Provider<String> appNameProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UidApi> uidApiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public SdkMpsModule_ProvideUidRepositoryFactory(SdkMpsModule module,
      Provider<String> appNameProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider, Provider<UidApi> uidApiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.appNameProvider = appNameProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.uidApiProvider = uidApiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public UidRepository get() {
    // Providers are asked left to right: app name, preferences, context, UidApi, then
    // AccountManager. If one throws, the providers after it are not called.
    return provideUidRepository(module, appNameProvider.get(), sharedPreferencesProvider.get(), contextProvider.get(), uidApiProvider.get(), accountManagerProvider.get());
  }

  public static SdkMpsModule_ProvideUidRepositoryFactory create(SdkMpsModule module,
      Provider<String> appNameProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider, Provider<UidApi> uidApiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new SdkMpsModule_ProvideUidRepositoryFactory(module, appNameProvider,
        sharedPreferencesProvider, contextProvider, uidApiProvider, accountManagerProvider);
  }

  public static UidRepository provideUidRepository(SdkMpsModule instance, String appName,
      SharedPreferences sharedPreferences, Context context, UidApi uidApi,
      AccountManager accountManager) {
    // A null repository from the module raises NullPointerException here, so it is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUidRepository(appName, sharedPreferences, context, uidApi, accountManager));
  }
}
