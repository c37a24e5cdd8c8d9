/*
 * Populates a NotificationsPresenter's dependencies from three providers held by the injector
 * instance. injectMembers calls get() on each provider and passes the result to a setter, in this
 * order: the error parser through the base-presenter injector, then the remote repository, then
 * the local repository. The static setters assign fields directly, so they work on any instance,
 * including one that is already injected.
 */
package com.ub.smartresident.ui.chains.notifications;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class NotificationsPresenter_MembersInjector implements MembersInjector<NotificationsPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  public NotificationsPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    // Providers are kept unresolved. Building this object creates no repositories and reports no
    // missing or null provider.
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<NotificationsPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new NotificationsPresenter_MembersInjector(
        defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationsPresenter instance) {
    // Order matters only on failure. If resolving a repository throws, the fields set before it
    // keep their values and the rest stay unset.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(
        instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectRemoteRepository(
      NotificationsPresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  /**
   * A plain field write with no validation. Calling it twice keeps only the second repository.
   */
  public static void injectLocalRepository(
      NotificationsPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
