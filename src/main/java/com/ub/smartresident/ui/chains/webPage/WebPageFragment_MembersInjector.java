/*
 * Sets a WebPageFragment's presenter field from a presenter provider: create wraps the provider,
 * and injectMembers asks it for one presenter on each call.
 */
package com.ub.smartresident.ui.chains.webPage;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebPageFragment_MembersInjector implements MembersInjector<WebPageFragment> {
  private final Provider<WebPagePresenter> presenterProvider;

  private WebPageFragment_MembersInjector(Provider<WebPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WebPageFragment instance) {
    // The provider is read at injection time, not at construction, so each injection gets whatever
    // the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<WebPageFragment> create(
      Provider<WebPagePresenter> presenterProvider) {
    return new WebPageFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(WebPageFragment instance, WebPagePresenter presenter) {
    // This writes the field directly, so presenter must not be private and must be reachable from
    // this package.
    instance.presenter = presenter;
  }
}
