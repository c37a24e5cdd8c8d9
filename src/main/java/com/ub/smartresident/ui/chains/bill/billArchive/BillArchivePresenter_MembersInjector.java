/*
 * Completes a BillArchivePresenter after construction by supplying three dependencies: a
 * DefaultErrorParser, a RemoteDataRepository and a LocalDataRepository. create stores the
 * providers, and they are resolved only inside injectMembers, one value each per call. The error
 * parser goes through XBasePresenter_MembersInjector. The two repositories use this class's own
 * static setters, which assign fields directly and can be called individually.
 */
package com.ub.smartresident.ui.chains.bill.billArchive;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class BillArchivePresenter_MembersInjector implements MembersInjector<BillArchivePresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private BillArchivePresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(BillArchivePresenter instance) {
    // The order is error parser, then remote repository, then local repository. If a provider
    // throws, the fields after it stay unset.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static MembersInjector<BillArchivePresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new BillArchivePresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  public static void injectRemoteRepository(BillArchivePresenter instance,
      RemoteDataRepository remoteRepository) {
    // Direct assignment requires the repository fields on BillArchivePresenter to stay non-private
    // and within this package's reach.
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(BillArchivePresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
