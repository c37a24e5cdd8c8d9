/*
 * Fills a PageImageFragment's presenter with Dagger. create stores a provider, and each
 * injectMembers call takes one presenter from it and assigns it through the static injectPresenter
 * helper.
 */
package com.ub.smartresident.ui.chains.preview.image.pageImage;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PageImageFragment_MembersInjector implements MembersInjector<PageImageFragment> {
  private final Provider<PageImagePresenter> presenterProvider;

  private PageImageFragment_MembersInjector(Provider<PageImagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PageImageFragment instance) {
    // The presenter is resolved when injection runs, one get per call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PageImageFragment> create(
      Provider<PageImagePresenter> presenterProvider) {
    return new PageImageFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(PageImageFragment instance,
      PageImagePresenter presenter) {
    // Direct assignment, so presenter must be visible to this package; a null argument is kept as
    // given.
    instance.presenter = presenter;
  }
}
