/*
 * Builds NewsDetailViewModel instances for Dagger from two providers that create captures once,
 * since the constructor is private. Each get asks both providers for a value and passes the
 * repository and HTTP client, in that order, to newInstance, which calls the view model
 * constructor.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail;

import com.ub.smartresident.data.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private NewsDetailViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    // Whether separate view models share one repository or client depends on how these providers
    // are scoped.
    return newInstance(repositoryProvider.get(), okHttpClientProvider.get());
  }

  public static NewsDetailViewModel_Factory create(Provider<DashboardRepository> repositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NewsDetailViewModel_Factory(repositoryProvider, okHttpClientProvider);
  }

  public static NewsDetailViewModel newInstance(DashboardRepository repository,
      OkHttpClient okHttpClient) {
    return new NewsDetailViewModel(repository, okHttpClient);
  }
}
