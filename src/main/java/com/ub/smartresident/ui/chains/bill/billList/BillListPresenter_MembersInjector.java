/*
 * Fills a BillListPresenter's error parser and its remote and local data repositories. create
 * stores three providers, and injectMembers takes one value from each. The parser is assigned
 * through the XBasePresenter injector, and the repositories through the static setters here. The
 * structure matches the bill-info presenter injector.
 */
package com.ub.smartresident.ui.chains.bill.billList;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class BillListPresenter_MembersInjector implements MembersInjector<BillListPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private BillListPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<BillListPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new BillListPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(BillListPresenter instance) {
    // The parser is set before the repositories. A provider that throws leaves the later fields
    // unset.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Writes the field directly, with no null check.
   */
  public static void injectRemoteRepository(BillListPresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  /**
   * A direct field write, like injectRemoteRepository; null is accepted as is.
   */
  public static void injectLocalRepository(BillListPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
