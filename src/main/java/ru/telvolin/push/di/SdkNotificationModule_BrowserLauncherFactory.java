/*
 * Produces a BrowserLauncher by passing the Context from its provider to
 * SdkNotificationModule.browserLauncher on each get(), turning a null result into a
 * NullPointerException.
 */
package ru.telvolin.push.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.components.browser.BrowserLauncher;

public final class SdkNotificationModule_BrowserLauncherFactory implements Factory<BrowserLauncher> {
  private final SdkNotificationModule module;

  private final Provider<Context> contextProvider;

  public SdkNotificationModule_BrowserLauncherFactory(SdkNotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrowserLauncher get() {
    return browserLauncher(module, contextProvider.get());
  }

  /**
   * Static entry point that skips the provider: callers supply the Context directly, and the same
   * non-null check applies, so a null launcher from the module never escapes.
   */
  public static BrowserLauncher browserLauncher(SdkNotificationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.browserLauncher(context));
  }

  public static SdkNotificationModule_BrowserLauncherFactory create(SdkNotificationModule module,
      Provider<Context> contextProvider) {
    return new SdkNotificationModule_BrowserLauncherFactory(module, contextProvider);
  }
}
