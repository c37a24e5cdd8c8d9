/*
 * Fills three dependencies of an IssueEditPresenter. The DefaultErrorParser is set through the
 * base presenter's injector, and the remote and local repositories through this class's own static
 * setters. Each injectMembers call asks every provider exactly once, base field first, then
 * remote, then local.
 */
package com.ub.smartresidentworker.ui.chains.issue.editIssue;

import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class IssueEditPresenter_MembersInjector implements MembersInjector<IssueEditPresenter> {
  /**
   * The value from this provider is never stored by code here: it is handed to
   * XBasePresenter_MembersInjector, which owns the setter for that inherited field.
   */
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private IssueEditPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(IssueEditPresenter instance) {
    // The base-class field is set before the presenter's own fields. Reordering these lines would
    // still fill all three fields, but it would change which provider runs first.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static MembersInjector<IssueEditPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new IssueEditPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use these setters without a provider.
   */
  @SuppressWarnings("WeakerAccess")
  public static void injectRemoteRepository(IssueEditPresenter instance,
      RemoteDataRepository remoteRepository) {
    // This is a direct write with no null check, so the remoteRepository field must not be
    // private.
    instance.remoteRepository = remoteRepository;
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectLocalRepository(IssueEditPresenter instance,
      LocalDataRepository localRepository) {
    // This follows the same rule as the remote setter: the value is stored as given, and the field
    // must be visible in this package.
    instance.localRepository = localRepository;
  }
}
