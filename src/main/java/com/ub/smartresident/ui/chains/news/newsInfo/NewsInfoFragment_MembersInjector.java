/*
 * Fills a NewsInfoFragment's presenter with Dagger. create stores the provider, and each
 * injectMembers call takes one presenter from it and assigns it through the static injectPresenter
 * helper.
 */
package com.ub.smartresident.ui.chains.news.newsInfo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewsInfoFragment_MembersInjector implements MembersInjector<NewsInfoFragment> {
  private final Provider<NewsInfoPresenter> presenterProvider;

  private NewsInfoFragment_MembersInjector(Provider<NewsInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewsInfoFragment instance) {
    // One get per call, so injecting the same fragment twice replaces its presenter with whatever
    // the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<NewsInfoFragment> create(
      Provider<NewsInfoPresenter> presenterProvider) {
    return new NewsInfoFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(NewsInfoFragment instance, NewsInfoPresenter presenter) {
    // Direct assignment, so presenter must be visible from this package.
    instance.presenter = presenter;
  }
}
