/*
 * Assigns a ShowPdfFragment its presenter: create wraps a Provider, and injectMembers takes one
 * value from it and passes it to the static injectPresenter, which does the plain field
 * assignment.
 */
package com.ub.smartresidentworker.ui.chains.pdf;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShowPdfFragment_MembersInjector implements MembersInjector<ShowPdfFragment> {
  private final Provider<ShowPdfPresenter> presenterProvider;

  private ShowPdfFragment_MembersInjector(Provider<ShowPdfPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShowPdfFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ShowPdfFragment> create(
      Provider<ShowPdfPresenter> presenterProvider) {
    return new ShowPdfFragment_MembersInjector(presenterProvider);
  }

  /**
   * Usable on its own with a presenter already at hand; it overwrites any earlier value in the
   * field.
   */
  public static void injectPresenter(ShowPdfFragment instance, ShowPdfPresenter presenter) {
    instance.presenter = presenter;
  }
}
