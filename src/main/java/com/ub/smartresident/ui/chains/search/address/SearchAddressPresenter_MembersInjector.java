/*
 * Injects dependencies into a SearchAddressPresenter: an error parser that belongs to the base
 * presenter, plus a remote and a local data repository. Construction only keeps the three
 * providers, so nothing is obtained from them until injectMembers runs. That call pulls one value
 * from each provider and assigns it to the presenter.
 */
package com.ub.smartresident.ui.chains.search.address;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class SearchAddressPresenter_MembersInjector implements MembersInjector<SearchAddressPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  public SearchAddressPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the interface type, so callers depend
   * only on MembersInjector.
   */
  public static MembersInjector<SearchAddressPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new SearchAddressPresenter_MembersInjector(
        defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * The base-class field is set before the presenter's own fields. Every call invokes get on each
   * provider again, so whether two presenters share a repository depends on how those providers
   * are bound.
   */
  @Override
  public void injectMembers(SearchAddressPresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectRemoteRepository(
      SearchAddressPresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  /**
   * Writes straight into the field, which therefore cannot be private in SearchAddressPresenter;
   * being static, it can set this one field without building the injector.
   */
  public static void injectLocalRepository(
      SearchAddressPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
