/*
 * Supplies a BillPayPresenter with an error parser and with remote and local data repositories.
 * The constructor keeps one Provider for each dependency. injectMembers asks every provider for a
 * value on each call, then assigns the error parser first and the remote and local repositories
 * after it. injectRemoteRepository and injectLocalRepository write package-visible fields directly
 * and may be used without an injector instance.
 */
package com.ub.smartresident.ui.chains.bill.billPay;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class BillPayPresenter_MembersInjector implements MembersInjector<BillPayPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private BillPayPresenter_MembersInjector(Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(BillPayPresenter instance) {
    // The parser goes through XBasePresenter_MembersInjector's static method, so this class writes
    // only the repository fields.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Returns a fresh injector on every call. Any sharing of repository instances comes from the
   * providers themselves.
   */
  public static MembersInjector<BillPayPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new BillPayPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  public static void injectRemoteRepository(BillPayPresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(BillPayPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
