/*
 * Injects the bid-reading presenter with an error parser, remote and local repositories, and a
 * Gson instance, each taken from its own provider. injectMembers is the single entry point that
 * resolves all four. It delegates the base-class error parser to the base presenter's injector,
 * then sets the presenter's own fields in declaration order through static setters. Each setter
 * writes a package-visible field directly.
 */
package com.ub.smartresident.ui.chains.bid.read;

import com.google.gson.Gson;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class BidReadPresenter_MembersInjector implements MembersInjector<BidReadPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  /**
   * Extra provider compared with the other presenter injectors here; it feeds the gson field used
   * by this presenter.
   */
  private final Provider<Gson> gsonProvider;

  public BidReadPresenter_MembersInjector(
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
   * Builds an injector from the four providers in the same order as the constructor, so swapping
   * arguments of the same type would silently cross the repositories.
   */
  public static MembersInjector<BidReadPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new BidReadPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider, gsonProvider);
  }

  /**
   * Resolves each provider once per call: injecting two presenters calls every get twice.
   */
  @Override
  public void injectMembers(BidReadPresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.ub.smartresident.ui.chains.bid.read.BidReadPresenter.remoteRepository")
  public static void injectRemoteRepository(BidReadPresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  @InjectedFieldSignature("com.ub.smartresident.ui.chains.bid.read.BidReadPresenter.localRepository")
  public static void injectLocalRepository(BidReadPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  /**
   * Stores the Gson instance on the presenter; like the other setters, it performs no validation
   * and returns nothing.
   */
  @InjectedFieldSignature("com.ub.smartresident.ui.chains.bid.read.BidReadPresenter.gson")
  public static void injectGson(BidReadPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
