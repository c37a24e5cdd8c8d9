/*
 * Builds WebViewPreferencesHelper instances for Dagger. The factory keeps a Context provider, and
 * each get() call asks that provider for a Context and passes it to newInstance, so this class
 * caches nothing and returns a new helper on every call.
 */
package ru.telvolin.cashback_sdk.webViewStorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPreferencesHelper_Factory implements Factory<WebViewPreferencesHelper> {
  private final Provider<Context> contextProvider;

  public WebViewPreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebViewPreferencesHelper get() {
    return newInstance(contextProvider.get());
  }

  public static WebViewPreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new WebViewPreferencesHelper_Factory(contextProvider);
  }

  public static WebViewPreferencesHelper newInstance(Context context) {
    return new WebViewPreferencesHelper(context);
  }
}
