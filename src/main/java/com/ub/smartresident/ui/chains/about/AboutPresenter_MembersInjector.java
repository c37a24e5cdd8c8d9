/*
 * Populates an AboutPresenter's dependencies after construction: a DefaultErrorParser and the
 * remote and local data repositories. injectMembers pulls one value from each of the three
 * providers and hands each to its setter. The error parser is set through
 * XBasePresenter_MembersInjector, while the two repositories use this class's own static setters.
 * Those setters write fields directly, so each can also be called alone when only one dependency
 * needs setting.
 */
package com.ub.smartresident.ui.chains.about;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private AboutPresenter_MembersInjector(Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // The error parser is set first through the shared base-presenter injector, then the two
    // repositories. Each provider is asked once per injectMembers call.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static MembersInjector<AboutPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new AboutPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  public static void injectRemoteRepository(AboutPresenter instance,
      RemoteDataRepository remoteRepository) {
    // This is a plain field assignment, so remoteRepository and localRepository must remain
    // visible to this package for these setters to compile.
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(AboutPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
