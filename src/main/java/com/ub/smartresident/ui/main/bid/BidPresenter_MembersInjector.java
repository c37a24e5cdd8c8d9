/*
 * Populates a BidPresenter with the base presenter's error parser, remote and local data
 * repositories, and a Gson instance, each taken from its own provider. The injector keeps the
 * providers until injectMembers, which fetches one value from each and assigns it. Because it
 * holds no per-presenter state, the same injector can be reused for many presenters.
 */
package com.ub.smartresident.ui.main.bid;

import com.google.gson.Gson;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class BidPresenter_MembersInjector implements MembersInjector<BidPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public BidPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static alternative to the constructor with identical parameters.
   */
  public static MembersInjector<BidPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new BidPresenter_MembersInjector(
        defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider, gsonProvider);
  }

  /**
   * The error parser is set through the base presenter's injector because that field lives in the
   * parent class. The three fields declared on BidPresenter follow, with Gson last.
   */
  @Override
  public void injectMembers(BidPresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectRemoteRepository(
      BidPresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(
      BidPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  /**
   * Sets the Gson field directly; being static, it lets code that already has a Gson set only this
   * field.
   */
  public static void injectGson(BidPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
