/*
 * Supplies a SearchFlatPresenter with four dependencies: the base presenter's error parser, remote
 * and local data repositories, and a Metrica instance. The providers are only stored at
 * construction. injectMembers resolves each one once per call and writes the values into the
 * presenter, starting with the base-class field.
 */
package com.ub.smartresident.ui.chains.search.flat;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.utils.Metrica;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class SearchFlatPresenter_MembersInjector implements MembersInjector<SearchFlatPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  public SearchFlatPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<Metrica> metricaProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.metricaProvider = metricaProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them through unchanged.
   */
  public static MembersInjector<SearchFlatPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<Metrica> metricaProvider) {
    return new SearchFlatPresenter_MembersInjector(
        defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider, metricaProvider);
  }

  /**
   * The order is the error parser through the base presenter's injector, then the repositories,
   * then Metrica. A fresh get runs for each field on every call, so a presenter injected twice
   * ends up with whatever the providers hand out the second time, replacing the earlier values.
   */
  @Override
  public void injectMembers(SearchFlatPresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectMetrica(instance, metricaProvider.get());
  }

  public static void injectRemoteRepository(
      SearchFlatPresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(
      SearchFlatPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  /**
   * Plain field assignment with no null check, so a null Metrica from the provider is stored as
   * is.
   */
  public static void injectMetrica(SearchFlatPresenter instance, Metrica metrica) {
    instance.metrica = metrica;
  }
}
