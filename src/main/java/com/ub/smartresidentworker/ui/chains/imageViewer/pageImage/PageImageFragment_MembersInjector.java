/*
 * Gives a PageImageFragment its presenter by asking the provider once per injectMembers call and
 * storing the result through injectPresenter.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer.pageImage;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("WeakerAccess")
public final class PageImageFragment_MembersInjector implements MembersInjector<PageImageFragment> {
  private final Provider<PageImagePresenter> presenterProvider;

  private PageImageFragment_MembersInjector(Provider<PageImagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PageImageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PageImageFragment> create(
      Provider<PageImagePresenter> presenterProvider) {
    return new PageImageFragment_MembersInjector(presenterProvider);
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectPresenter(PageImageFragment instance, PageImagePresenter presenter) {
    // This writes the field directly, so the fragment's presenter field cannot be private.
    // Whatever the caller passes is kept, null included.
    instance.presenter = presenter;
  }
}
