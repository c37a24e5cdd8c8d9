/*
 * Builds SsoAuthFragmentFactory for Dagger from an AuthFeature, an SsoAuthFormListener and an
 * SDKSSO instance. create() keeps one provider for each. get() resolves them in that order and
 * forwards them to newInstance(), which invokes the constructor. The feature and the listener come
 * from separate providers, so this class does not itself tie the listener to the same AuthFeature
 * passed beside it.
 */
package ru.telvolin.estate.common.auth.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.sso.ssobox.SDKSSO;

public final class SsoAuthFragmentFactory_Factory implements Factory<SsoAuthFragmentFactory> {
  private final Provider<AuthFeature> featureProvider;

  private final Provider<SsoAuthFormListener> authenticationFormListenerProvider;

  private final Provider<SDKSSO> ssoProvider;

  private SsoAuthFragmentFactory_Factory(Provider<AuthFeature> featureProvider,
      Provider<SsoAuthFormListener> authenticationFormListenerProvider,
      Provider<SDKSSO> ssoProvider) {
    this.featureProvider = featureProvider;
    this.authenticationFormListenerProvider = authenticationFormListenerProvider;
    this.ssoProvider = ssoProvider;
  }

  @Override
  public SsoAuthFragmentFactory get() {
    // The feature provider runs before the listener provider, and the listener provider before the
    // SDKSSO one, so any failure stops the later lookups.
    return newInstance(featureProvider.get(), authenticationFormListenerProvider.get(), ssoProvider.get());
  }

  public static SsoAuthFragmentFactory_Factory create(Provider<AuthFeature> featureProvider,
      Provider<SsoAuthFormListener> authenticationFormListenerProvider,
      Provider<SDKSSO> ssoProvider) {
    return new SsoAuthFragmentFactory_Factory(featureProvider, authenticationFormListenerProvider, ssoProvider);
  }

  public static SsoAuthFragmentFactory newInstance(AuthFeature feature,
      SsoAuthFormListener authenticationFormListener, SDKSSO sso) {
    return new SsoAuthFragmentFactory(feature, authenticationFormListener, sso);
  }
}
