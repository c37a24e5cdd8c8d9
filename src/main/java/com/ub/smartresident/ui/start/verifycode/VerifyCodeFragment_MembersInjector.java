/*
 * Puts a VerifyCodePresenter, taken from the provider passed to create, into the presenter field
 * of a VerifyCodeFragment.
 */
package com.ub.smartresident.ui.start.verifycode;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyCodeFragment_MembersInjector implements MembersInjector<VerifyCodeFragment> {
  private final Provider<VerifyCodePresenter> presenterProvider;

  private VerifyCodeFragment_MembersInjector(Provider<VerifyCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VerifyCodeFragment instance) {
    // Each injection fetches a presenter from the provider, so injecting the same fragment again
    // replaces its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<VerifyCodeFragment> create(
      Provider<VerifyCodePresenter> presenterProvider) {
    return new VerifyCodeFragment_MembersInjector(presenterProvider);
  }

  /**
   * Assigns the field directly without checks, so a null presenter is stored unchanged.
   */
  public static void injectPresenter(VerifyCodeFragment instance, VerifyCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
