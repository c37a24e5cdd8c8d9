/*
 * Fills the dependency fields of the bid-creation presenter from four Dagger providers. create or
 * the constructor only stores the providers. injectMembers then pulls one value from each provider
 * and passes it to a static setter that assigns the matching presenter field. The error parser
 * belongs to the base presenter, so its assignment is delegated to that class's injector first,
 * before the three fields declared on this presenter.
 */
package com.ub.smartresident.ui.chains.bid.create;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.utils.Metrica;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class BidCreatePresenter_MembersInjector implements MembersInjector<BidCreatePresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  public BidCreatePresenter_MembersInjector(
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
   * Static factory with the same arguments as the constructor. It only wraps them, so no provider
   * is asked for a value until injectMembers runs.
   */
  public static MembersInjector<BidCreatePresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<Metrica> metricaProvider) {
    return new BidCreatePresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider, metricaProvider);
  }

  /**
   * Calls get on every provider on each injection, so each presenter receives whatever its
   * provider hands out at that moment. If a get throws, the fields assigned before it stay set and
   * the later ones are left untouched.
   */
  @Override
  public void injectMembers(BidCreatePresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectMetrica(instance, metricaProvider.get());
  }

  /**
   * Writes the field directly, so remoteRepository must stay non-private and visible from this
   * package. The annotation records the exact field this setter targets.
   */
  @InjectedFieldSignature("com.ub.smartresident.ui.chains.bid.create.BidCreatePresenter.remoteRepository")
  public static void injectRemoteRepository(BidCreatePresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  @InjectedFieldSignature("com.ub.smartresident.ui.chains.bid.create.BidCreatePresenter.localRepository")
  public static void injectLocalRepository(BidCreatePresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  /**
   * Same direct assignment as the repository setters; the argument is stored as given, with no
   * null check.
   */
  @InjectedFieldSignature("com.ub.smartresident.ui.chains.bid.create.BidCreatePresenter.metrica")
  public static void injectMetrica(BidCreatePresenter instance, Metrica metrica) {
    instance.metrica = metrica;
  }
}
