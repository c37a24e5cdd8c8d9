/*
 * Fills three dependencies of an IssueReadPresenter. The DefaultErrorParser is set by the base
 * presenter's injector, and the remote and local repositories by the setters below. One
 * injectMembers call takes exactly one value from each provider, parser first, then remote, then
 * local.
 */
package com.ub.smartresidentworker.ui.chains.issue.readIssue;

import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class IssueReadPresenter_MembersInjector implements MembersInjector<IssueReadPresenter> {
  /**
   * This provider's value goes only to XBasePresenter_MembersInjector, which writes the inherited
   * field. No setter in this class handles it.
   */
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private IssueReadPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(IssueReadPresenter instance) {
    // The parser is placed before the repositories. Swapping these lines keeps the end state but
    // reorders the provider calls.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static MembersInjector<IssueReadPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new IssueReadPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Direct callers can use these setters to put in repositories without going through providers.
   */
  @SuppressWarnings("WeakerAccess")
  public static void injectRemoteRepository(IssueReadPresenter instance,
      RemoteDataRepository remoteRepository) {
    // This is a raw assignment with no null check, relying on remoteRepository being accessible
    // from this package.
    instance.remoteRepository = remoteRepository;
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectLocalRepository(IssueReadPresenter instance,
      LocalDataRepository localRepository) {
    // This is the same kind of unchecked write as the remote setter, and the localRepository field
    // needs non-private access.
    instance.localRepository = localRepository;
  }
}
