/*
 * Sets the dependencies of an existing FeedBackPresenter by taking values from three stored
 * providers. injectMembers sets the error parser through the base-presenter injector, then the
 * remote repository, then the local repository. The public static setters each write one field
 * directly and can also be called on their own.
 */
package com.ub.smartresident.ui.chains.feedback;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  public FeedBackPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    // Nothing is checked or resolved at construction, so a missing binding only shows up when
    // injectMembers calls get().
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<FeedBackPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new FeedBackPresenter_MembersInjector(
        defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedBackPresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(
        instance, defaultErrorParserProvider.get());
    // Each injectMembers call invokes get() again on every provider. Whether two presenters end up
    // sharing one repository therefore depends on how the provider is scoped, not on this class.
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectRemoteRepository(
      FeedBackPresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  /**
   * A null localRepository is stored as it is. A null instance throws a NullPointerException at
   * the assignment.
   */
  public static void injectLocalRepository(
      FeedBackPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
