/*
 * Gives a VotePresenter its dependencies: an error parser declared on the base presenter, and
 * remote and local data repositories. injectMembers draws one value from each stored provider and
 * assigns them in turn. The static inject methods each perform a single assignment and can be
 * called on their own.
 */
package com.ub.smartresident.ui.main.vote;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class VotePresenter_MembersInjector implements MembersInjector<VotePresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  public VotePresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * Builds a new injector on every call; it holds no state beyond the three providers.
   */
  public static MembersInjector<VotePresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new VotePresenter_MembersInjector(
        defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Values are fetched on each call and not cached here, so each injected presenter gets what its
   * provider returns at that moment.
   */
  @Override
  public void injectMembers(VotePresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectRemoteRepository(
      VotePresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  /**
   * Overwrites any value already in localRepository, so calling it after injectMembers replaces
   * the injected repository.
   */
  public static void injectLocalRepository(
      VotePresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
