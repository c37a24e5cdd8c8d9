/*
 * Gives a BillPayHolderFragment its LocalDataRepository. Unlike the other fragments in this set,
 * it receives a repository rather than a presenter. create wraps the repository Provider.
 * injectMembers draws one value from it per call, and injectLocalDataRepository writes the
 * package-visible field directly.
 */
package com.ub.smartresident.ui.chains.billNew;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BillPayHolderFragment_MembersInjector implements MembersInjector<BillPayHolderFragment> {
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private BillPayHolderFragment_MembersInjector(
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public void injectMembers(BillPayHolderFragment instance) {
    injectLocalDataRepository(instance, localDataRepositoryProvider.get());
  }

  public static MembersInjector<BillPayHolderFragment> create(
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new BillPayHolderFragment_MembersInjector(localDataRepositoryProvider);
  }

  public static void injectLocalDataRepository(BillPayHolderFragment instance,
      LocalDataRepository localDataRepository) {
    instance.localDataRepository = localDataRepository;
  }
}
