/*
 * Fills five dependencies into an IssueDashboardPresenter. create stores one Provider per
 * dependency, and injectMembers pulls a value from each provider and hands it to a static setter.
 * The error parser is set by the setter on XBasePresenter_MembersInjector rather than one in this
 * class, while the remote and local repositories, navigation router and Gson go through this
 * class's own inject methods. Each setter can also be called directly with a ready object.
 */
package com.ub.smartresidentworker.ui.main.issueDashboard;

import com.google.gson.Gson;
import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;
import com.ub.smartresidentworker.router.NavigationRouter;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class IssueDashboardPresenter_MembersInjector
    implements MembersInjector<IssueDashboardPresenter> {
  /**
   * Providers are read only in injectMembers, not in the constructor, so building the injector
   * resolves no dependency.
   */
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<NavigationRouter> navigationRouterProvider;

  private final Provider<Gson> gsonProvider;

  private IssueDashboardPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<NavigationRouter> navigationRouterProvider,
      Provider<Gson> gsonProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(IssueDashboardPresenter instance) {
    // The base-type field is filled first, then this presenter's fields in the order their
    // providers are declared; each step is a single assignment, so none depends on another.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(
        instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectNavigationRouter(instance, navigationRouterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Arguments are positional: error parser, remote repository, local repository, navigation
   * router, then Gson; each has its own type, so a swapped pair fails to compile.
   */
  public static MembersInjector<IssueDashboardPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<NavigationRouter> navigationRouterProvider,
      Provider<Gson> gsonProvider) {
    return new IssueDashboardPresenter_MembersInjector(
        defaultErrorParserProvider,
        remoteRepositoryProvider,
        localRepositoryProvider,
        navigationRouterProvider,
        gsonProvider);
  }

  public static void injectRemoteRepository(
      IssueDashboardPresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(
      IssueDashboardPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectNavigationRouter(
      IssueDashboardPresenter instance, NavigationRouter navigationRouter) {
    instance.navigationRouter = navigationRouter;
  }

  public static void injectGson(IssueDashboardPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
