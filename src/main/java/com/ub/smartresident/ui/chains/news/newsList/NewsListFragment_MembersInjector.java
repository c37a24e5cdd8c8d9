/*
 * Fills a NewsListFragment's presenter with Dagger. create stores a provider, and each
 * injectMembers call takes one presenter from it and passes it to the static injectPresenter
 * helper.
 */
package com.ub.smartresident.ui.chains.news.newsList;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<NewsListPresenter> presenterProvider;

  private NewsListFragment_MembersInjector(Provider<NewsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // get runs on every injection, not when the injector is created.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<NewsListPresenter> presenterProvider) {
    return new NewsListFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(NewsListFragment instance, NewsListPresenter presenter) {
    // Writes the field directly, so presenter cannot be private and a null argument is stored as
    // given.
    instance.presenter = presenter;
  }
}
