/*
 * Supplies an AccountManager by passing a Context from contextProvider to the module's
 * providesAccountManager on each get(). The factory holds only the module and that one provider.
 * checkNotNullFromProvides turns a null return into a NullPointerException, so callers never
 * receive null from here.
 */
package ru.telvolin.push.di;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkMpsModule_ProvidesAccountManagerFactory implements Factory<AccountManager> {
  private final SdkMpsModule module;

  private final Provider<Context> contextProvider;

  public SdkMpsModule_ProvidesAccountManagerFactory(SdkMpsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return providesAccountManager(module, contextProvider.get());
  }

  public static SdkMpsModule_ProvidesAccountManagerFactory create(SdkMpsModule module,
      Provider<Context> contextProvider) {
    return new SdkMpsModule_ProvidesAccountManagerFactory(module, contextProvider);
  }

  public static AccountManager providesAccountManager(SdkMpsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccountManager(context));
  }
}
