package ru.telvolin.cashback_sdk.di.networkmodules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalanceRepoModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final BalanceRepoModule module;

  private final Provider<Context> contextProvider;

  public BalanceRepoModule_ProvideSharedPreferencesFactory(BalanceRepoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static BalanceRepoModule_ProvideSharedPreferencesFactory create(BalanceRepoModule module,
      Provider<Context> contextProvider) {
    return new BalanceRepoModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(BalanceRepoModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(context));
  }
}
