/*
 * Fills a RootContainerPresenter with three dependencies: an error parser, a remote repository and
 * a local repository. create stores one Provider for each, and injectMembers draws a value from
 * every provider and passes it to a static setter, with the error parser set through
 * XBasePresenter_MembersInjector and the two repositories through this class's own methods.
 */
package com.ub.smartresidentworker.ui.main.root;

import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class RootContainerPresenter_MembersInjector
    implements MembersInjector<RootContainerPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private RootContainerPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(RootContainerPresenter instance) {
    // The base setter runs before the two repository setters; all are plain assignments, so a
    // repeated injection just replaces the earlier values.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(
        instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Parameters are positional and each has its own type: the error parser comes first, then the
   * remote and then the local repository provider.
   */
  public static MembersInjector<RootContainerPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new RootContainerPresenter_MembersInjector(
        defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  public static void injectRemoteRepository(
      RootContainerPresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(
      RootContainerPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
