/*
 * Fills a PreviewImageFragment's presenter with Dagger. create keeps the presenter provider, and
 * each injectMembers call takes one presenter from it and passes it to the static injectPresenter
 * helper.
 */
package com.ub.smartresident.ui.chains.preview.image;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PreviewImageFragment_MembersInjector implements MembersInjector<PreviewImageFragment> {
  private final Provider<PreviewImagePresenter> presenterProvider;

  private PreviewImageFragment_MembersInjector(
      Provider<PreviewImagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PreviewImageFragment instance) {
    // The provider is called here, on each injection, never at construction.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PreviewImageFragment> create(
      Provider<PreviewImagePresenter> presenterProvider) {
    return new PreviewImageFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(PreviewImageFragment instance,
      PreviewImagePresenter presenter) {
    // A plain write with no checks, so presenter cannot be private and null is stored as given.
    instance.presenter = presenter;
  }
}
