/*
 * Injects four dependencies into a NewsInfoPresenter with Dagger: an error parser, remote and
 * local repositories, and a Gson instance. The providers are stored by create and are resolved
 * only when injectMembers runs. That call pulls one value from each provider, in the order the
 * fields are declared. The error parser is set by XBasePresenter_MembersInjector, and the other
 * three are set by static helpers here that write the fields directly. The layout matches the
 * flats-list presenter injector, with the Gson step added last.
 */
package com.ub.smartresident.ui.chains.news.newsInfo;

import com.google.gson.Gson;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class NewsInfoPresenter_MembersInjector implements MembersInjector<NewsInfoPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  /**
   * The extra provider compared with the flats-list presenter injector; it feeds the gson field.
   */
  private final Provider<Gson> gsonProvider;

  private NewsInfoPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider, Provider<Gson> gsonProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(NewsInfoPresenter instance) {
    // The base-presenter injector sets the parser first. If a later provider throws, the parser is
    // already set and the remaining fields stay unset.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    // Gson is resolved last, so a failure in any earlier provider leaves gson unset.
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<NewsInfoPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider, Provider<Gson> gsonProvider) {
    return new NewsInfoPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider, gsonProvider);
  }

  public static void injectRemoteRepository(NewsInfoPresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(NewsInfoPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectGson(NewsInfoPresenter instance, Gson gson) {
    // No null check; the presenter receives whatever Gson the caller passes.
    instance.gson = gson;
  }
}
