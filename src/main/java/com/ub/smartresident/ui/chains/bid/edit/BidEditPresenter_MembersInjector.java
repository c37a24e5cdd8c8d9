/*
 * Sets the three injected dependencies of the bid-editing presenter: an error parser owned by its
 * base class, plus a remote and a local data repository. The providers are captured at
 * construction, and injectMembers resolves each one in turn, base-class field first. The results
 * are assigned through public static setters, which can also be called one at a time.
 */
package com.ub.smartresident.ui.chains.bid.edit;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class BidEditPresenter_MembersInjector implements MembersInjector<BidEditPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  public BidEditPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * Only packages the three providers into a new injector; nothing is resolved here.
   */
  public static MembersInjector<BidEditPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new BidEditPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Order matters only for partial failure: the base-class error parser is set before the
   * repositories, so an exception from a later provider leaves the parser already assigned.
   */
  @Override
  public void injectMembers(BidEditPresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Direct field write from outside the presenter class, which requires remoteRepository to be
   * accessible within this package.
   */
  @InjectedFieldSignature("com.ub.smartresident.ui.chains.bid.edit.BidEditPresenter.remoteRepository")
  public static void injectRemoteRepository(BidEditPresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  /**
   * Assigns the local repository as passed; calling it again simply overwrites the earlier value.
   */
  @InjectedFieldSignature("com.ub.smartresident.ui.chains.bid.edit.BidEditPresenter.localRepository")
  public static void injectLocalRepository(BidEditPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
