/*
 * Fills an AboutFragment's presenter field from a provider. injectMembers resolves the provider,
 * and the static injectPresenter does the actual field write.
 */
package com.ub.smartresident.ui.chains.about;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutPresenter> presenterProvider;

  private AboutFragment_MembersInjector(Provider<AboutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AboutFragment> create(Provider<AboutPresenter> presenterProvider) {
    return new AboutFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AboutFragment instance, AboutPresenter presenter) {
    // The field is written directly, so presenter must stay non-private and reachable from this
    // package.
    instance.presenter = presenter;
  }
}
