/*
 * Fills a BillDashboardPresenter's dependencies: an error parser, remote and local data
 * repositories, and a Gson instance. create stores the four providers, and injectMembers pulls one
 * value from each and assigns it through a matching static setter. The error parser goes through
 * the XBasePresenter injector, because that field is set by the base presenter's injector. The
 * other three are the presenter's own fields and are written directly here.
 */
package com.ub.smartresident.ui.chains.bill.billDashboard;

import com.google.gson.Gson;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class BillDashboardPresenter_MembersInjector implements MembersInjector<BillDashboardPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The constructor is private, so instances are made only through create, which keeps the four
   * providers in a fixed order.
   */
  private BillDashboardPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider, Provider<Gson> gsonProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BillDashboardPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider, Provider<Gson> gsonProvider) {
    return new BillDashboardPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BillDashboardPresenter instance) {
    // The base-class field is filled first and the presenter's own fields after it. A provider
    // whose get throws stops the remaining assignments, leaving those fields unset.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectRemoteRepository(BillDashboardPresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(BillDashboardPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  /**
   * Like the two repository setters, this writes the field directly with no check, so passing null
   * leaves gson null.
   */
  public static void injectGson(BillDashboardPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
