/*
 * Builds PassListViewModel instances for the Dagger graph: create wraps a DashboardRepository
 * provider, and each get call asks that provider for a repository and passes it to newInstance,
 * which calls the constructor.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list;

import com.ub.smartresident.data.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassListViewModel_Factory implements Factory<PassListViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private PassListViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PassListViewModel get() {
    // A new view model is built on every call; whether the repository instance is shared depends
    // on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static PassListViewModel_Factory create(Provider<DashboardRepository> repositoryProvider) {
    return new PassListViewModel_Factory(repositoryProvider);
  }

  public static PassListViewModel newInstance(DashboardRepository repository) {
    return new PassListViewModel(repository);
  }
}
