/*
 * Injects seven dependencies into an existing ProfilePresenter: the error parser, the remote
 * repository, the Logout object, the local repository, the navigation router, the Metrica object
 * and the preferences. Each dependency has its own javax.inject provider, and the providers are
 * stored at construction. injectMembers first hands the parser to the base-presenter injector,
 * then resolves the remaining six providers one by one, passing each value to a static setter that
 * writes the matching presenter field. The setters can also be used alone to replace a single
 * field. Because the assignments are direct, every target field must be visible to this package.
 */
package com.ub.smartresident.ui.chains.profile;

import com.ub.smartresident.interactor.auth.Logout;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.router.NavigationRouter;
import com.ub.smartresident.utils.Metrica;
import com.ub.smartresident.utils.preferences.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<Logout> logoutProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<NavigationRouter> navigationRouterProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Parameter order must match create and injectMembers. All seven generic types are distinct, so
   * a mix-up between two parameters fails to compile rather than wiring the wrong object.
   */
  public ProfilePresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<Logout> logoutProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<NavigationRouter> navigationRouterProvider,
      Provider<Metrica> metricaProvider,
      Provider<Preferences> preferencesProvider) {
    // No provider is checked or called here. A null one fails only later, when injectMembers calls
    // get() on it.
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.logoutProvider = logoutProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.metricaProvider = metricaProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<Logout> logoutProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<NavigationRouter> navigationRouterProvider,
      Provider<Metrica> metricaProvider,
      Provider<Preferences> preferencesProvider) {
    // Forwards all seven providers unchanged and in the same order, returning the result as the
    // MembersInjector interface.
    return new ProfilePresenter_MembersInjector(
        defaultErrorParserProvider,
        remoteRepositoryProvider,
        logoutProvider,
        localRepositoryProvider,
        navigationRouterProvider,
        metricaProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // The parser lives in the base presenter and is set through that class's injector, ahead of
    // the six fields below.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(
        instance, defaultErrorParserProvider.get());
    // Each get() runs in sequence, so if one throws, the fields before it stay set and the later
    // ones stay unset. For example, if the router provider fails, remoteRepository, logout and
    // localRepository are filled in, while navigationRouter, metrica and preferences are not.
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLogout(instance, logoutProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectNavigationRouter(instance, navigationRouterProvider.get());
    injectMetrica(instance, metricaProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRemoteRepository(
      ProfilePresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  /**
   * Stores the given object as it is, null included. A null instance throws a NullPointerException
   * at the assignment.
   */
  public static void injectLogout(ProfilePresenter instance, Logout logout) {
    instance.logout = logout;
  }

  public static void injectLocalRepository(
      ProfilePresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectNavigationRouter(
      ProfilePresenter instance, NavigationRouter navigationRouter) {
    instance.navigationRouter = navigationRouter;
  }

  /**
   * Overwrites any existing value. Calling it again replaces the earlier object.
   */
  public static void injectMetrica(ProfilePresenter instance, Metrica metrica) {
    instance.metrica = metrica;
  }

  /**
   * Like the other setters it runs no check, so a presenter set up only through these methods may
   * still have unset fields.
   */
  public static void injectPreferences(ProfilePresenter instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
