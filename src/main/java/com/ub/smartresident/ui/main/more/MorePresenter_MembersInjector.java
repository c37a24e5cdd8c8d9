/*
 * Wires a MorePresenter with the base presenter's error parser and a remote and a local data
 * repository. The providers are kept as given and are only asked for values when injectMembers
 * runs, once per field per call.
 */
package com.ub.smartresident.ui.main.more;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class MorePresenter_MembersInjector implements MembersInjector<MorePresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  /**
   * Stores the providers without calling get, so building the injector does not create any
   * repository.
   */
  public MorePresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<MorePresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new MorePresenter_MembersInjector(
        defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * The base-class field is set first via XBasePresenter_MembersInjector, then the presenter's own
   * remoteRepository and localRepository. If a provider's get throws, the fields later in this
   * order are left as they were.
   */
  @Override
  public void injectMembers(MorePresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectRemoteRepository(
      MorePresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  /**
   * Static direct field assignment, usable without an injector, which requires localRepository to
   * be visible in this package.
   */
  public static void injectLocalRepository(
      MorePresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
