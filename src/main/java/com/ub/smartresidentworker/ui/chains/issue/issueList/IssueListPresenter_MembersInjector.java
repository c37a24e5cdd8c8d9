/*
 * Fills three dependencies of an IssueListPresenter. The inherited DefaultErrorParser goes through
 * XBasePresenter_MembersInjector, then the remote and local repositories go through this class's
 * setters. The three providers are each asked once per injectMembers call, in that fixed order, so
 * the base field is always filled before the subclass fields.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList;

import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class IssueListPresenter_MembersInjector implements MembersInjector<IssueListPresenter> {
  /**
   * This provider only feeds the base presenter's injector, since no setter here touches the
   * parser field.
   */
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private IssueListPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(IssueListPresenter instance) {
    // The inherited field is set first. If the lines were reordered, all three fields would still
    // be filled, but the order of provider calls would change.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static MembersInjector<IssueListPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new IssueListPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * These static setters let a caller fill the fields with objects it already holds, bypassing the
   * providers.
   */
  @SuppressWarnings("WeakerAccess")
  public static void injectRemoteRepository(IssueListPresenter instance,
      RemoteDataRepository remoteRepository) {
    // The value is stored exactly as passed, null included, which requires a non-private
    // remoteRepository field.
    instance.remoteRepository = remoteRepository;
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectLocalRepository(IssueListPresenter instance,
      LocalDataRepository localRepository) {
    // This works the same way as the remote setter: an unchecked write to a field visible from
    // this package.
    instance.localRepository = localRepository;
  }
}
