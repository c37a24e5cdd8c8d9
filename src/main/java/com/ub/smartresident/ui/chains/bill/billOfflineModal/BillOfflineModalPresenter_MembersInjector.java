/*
 * Sets three dependencies on a BillOfflineModalPresenter: an error parser, a remote data
 * repository and a local data repository. create stores one Provider per dependency. injectMembers
 * pulls a value from each provider on every call and writes them in a fixed order, the error
 * parser first and then the two repositories. The static inject methods assign package-visible
 * fields directly and can also be called on their own.
 */
package com.ub.smartresident.ui.chains.bill.billOfflineModal;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class BillOfflineModalPresenter_MembersInjector implements MembersInjector<BillOfflineModalPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private BillOfflineModalPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(BillOfflineModalPresenter instance) {
    // The error parser is assigned through XBasePresenter_MembersInjector rather than here, so
    // this class itself only writes the two repository fields.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Each call builds a new injector. Whether successive get calls hand back the same repository
   * instance depends on the providers passed in, not on this class.
   */
  public static MembersInjector<BillOfflineModalPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new BillOfflineModalPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  public static void injectRemoteRepository(BillOfflineModalPresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(BillOfflineModalPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
