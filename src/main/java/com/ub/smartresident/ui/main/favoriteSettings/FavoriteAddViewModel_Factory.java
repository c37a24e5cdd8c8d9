/*
 * Supplies FavoriteAddViewModel instances. create stores a DashboardRepository provider, and each
 * get call takes a repository from it and passes it to newInstance, which runs the constructor.
 */
package com.ub.smartresident.ui.main.favoriteSettings;

import com.ub.smartresident.data.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteAddViewModel_Factory implements Factory<FavoriteAddViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private FavoriteAddViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteAddViewModel get() {
    // A fresh view model is built on every call, while the repository it receives depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteAddViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider) {
    return new FavoriteAddViewModel_Factory(repositoryProvider);
  }

  public static FavoriteAddViewModel newInstance(DashboardRepository repository) {
    return new FavoriteAddViewModel(repository);
  }
}
