/*
 * Builds SsoAuthFormListener for Dagger around an AuthFeature. create() keeps an AuthFeature
 * provider. Each get() fetches an AuthFeature from it and passes it to newInstance(), which calls
 * the constructor.
 */
package ru.telvolin.estate.common.auth.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SsoAuthFormListener_Factory implements Factory<SsoAuthFormListener> {
  private final Provider<AuthFeature> authFeatureProvider;

  private SsoAuthFormListener_Factory(Provider<AuthFeature> authFeatureProvider) {
    this.authFeatureProvider = authFeatureProvider;
  }

  @Override
  public SsoAuthFormListener get() {
    // Whether successive listeners share one AuthFeature depends on what the provider returns on
    // each call.
    return newInstance(authFeatureProvider.get());
  }

  public static SsoAuthFormListener_Factory create(Provider<AuthFeature> authFeatureProvider) {
    return new SsoAuthFormListener_Factory(authFeatureProvider);
  }

  public static SsoAuthFormListener newInstance(AuthFeature authFeature) {
    return new SsoAuthFormListener(authFeature);
  }
}
