/*
 * Supplies IntercomViewModel instances. create wraps an IntercomRepository provider, and each get
 * call fetches a repository from it and passes it to newInstance, which calls the constructor.
 */
package com.ub.smartresident.ui.main.intercom;

import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntercomViewModel_Factory implements Factory<IntercomViewModel> {
  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private IntercomViewModel_Factory(Provider<IntercomRepository> intercomRepositoryProvider) {
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  @Override
  public IntercomViewModel get() {
    // Each call builds a new view model, and whether the repository is shared between them depends
    // on the provider's scope.
    return newInstance(intercomRepositoryProvider.get());
  }

  public static IntercomViewModel_Factory create(
      Provider<IntercomRepository> intercomRepositoryProvider) {
    return new IntercomViewModel_Factory(intercomRepositoryProvider);
  }

  public static IntercomViewModel newInstance(IntercomRepository intercomRepository) {
    return new IntercomViewModel(intercomRepository);
  }
}
