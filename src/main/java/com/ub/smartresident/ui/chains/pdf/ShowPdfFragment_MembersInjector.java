/*
 * Fills a ShowPdfFragment's presenter with Dagger. create keeps the provider, and each
 * injectMembers call takes one presenter from it and assigns it through injectPresenter.
 */
package com.ub.smartresident.ui.chains.pdf;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShowPdfFragment_MembersInjector implements MembersInjector<ShowPdfFragment> {
  private final Provider<ShowPdfPresenter> presenterProvider;

  private ShowPdfFragment_MembersInjector(Provider<ShowPdfPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShowPdfFragment instance) {
    // One provider lookup per injection; repeated injection overwrites the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ShowPdfFragment> create(
      Provider<ShowPdfPresenter> presenterProvider) {
    return new ShowPdfFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ShowPdfFragment instance, ShowPdfPresenter presenter) {
    // Direct assignment, so presenter must be visible from this package.
    instance.presenter = presenter;
  }
}
