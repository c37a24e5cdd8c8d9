/*
 * Supplies a NewsListPresenter with an error parser, a remote repository and a local repository
 * once the presenter exists. Three providers are stored at construction and read only inside
 * injectMembers, which sets the base-class parser first and then the two repository fields in that
 * order. The static setters write straight into the presenter's fields.
 */
package com.ub.smartresident.ui.chains.news.newsList;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class NewsListPresenter_MembersInjector implements MembersInjector<NewsListPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  public NewsListPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<NewsListPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    // Forwards the providers in constructor order. Swapping the two repository providers would not
    // compile, because their generic types differ.
    return new NewsListPresenter_MembersInjector(
        defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(NewsListPresenter instance) {
    // The parser field belongs to the base presenter, so the base class's own injector sets it
    // rather than this class.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(
        instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Can be called without an injector to set this one field. It overwrites any value already
   * stored and does not check for null.
   */
  public static void injectRemoteRepository(
      NewsListPresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(
      NewsListPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
