/*
 * Fills the injected fields of an existing RootContainerPresenter from seven providers captured by
 * create. injectMembers first hands the error parser to XBasePresenter_MembersInjector, which does
 * that assignment instead of this class. It then sets the remote and local repositories, Metrica,
 * Gson, TnpsSdk and Preferences through this class's own static setters. Every injectMembers call
 * queries all seven providers again, so a presenter that is injected twice gets whatever the
 * providers return at that moment. Each static setter is a direct field write and can be used on
 * its own.
 */
package com.ub.smartresident.ui.main.root;

import com.google.gson.Gson;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.utils.Metrica;
import com.ub.smartresident.utils.preferences.Preferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;
import ru.dortavo.mtsquestionnaire.api.TnpsSdk;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RootContainerPresenter_MembersInjector implements MembersInjector<RootContainerPresenter> {
  // Read only by injectMembers and passed straight to XBasePresenter_MembersInjector; no setter in
  // this class takes an error parser.
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TnpsSdk> tnpsSdkProvider;

  private final Provider<Preferences> preferencesProvider;

  // Private, so instances come only from create, which passes the providers through in the same
  // order.
  private RootContainerPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider, Provider<Metrica> metricaProvider,
      Provider<Gson> gsonProvider, Provider<TnpsSdk> tnpsSdkProvider,
      Provider<Preferences> preferencesProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.metricaProvider = metricaProvider;
    this.gsonProvider = gsonProvider;
    this.tnpsSdkProvider = tnpsSdkProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(RootContainerPresenter instance) {
    // The error parser is set before any of the presenter's other fields, and the setter used is
    // XBasePresenter_MembersInjector's, not one declared here.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectMetrica(instance, metricaProvider.get());
    injectGson(instance, gsonProvider.get());
    injectTnpsSdk(instance, tnpsSdkProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<RootContainerPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider, Provider<Metrica> metricaProvider,
      Provider<Gson> gsonProvider, Provider<TnpsSdk> tnpsSdkProvider,
      Provider<Preferences> preferencesProvider) {
    return new RootContainerPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider, metricaProvider, gsonProvider, tnpsSdkProvider, preferencesProvider);
  }

  public static void injectRemoteRepository(RootContainerPresenter instance,
      RemoteDataRepository remoteRepository) {
    // Direct field write that overwrites any earlier value; the presenter's field must be visible
    // from this package.
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(RootContainerPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectMetrica(RootContainerPresenter instance, Metrica metrica) {
    instance.metrica = metrica;
  }

  public static void injectGson(RootContainerPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectTnpsSdk(RootContainerPresenter instance, TnpsSdk tnpsSdk) {
    instance.tnpsSdk = tnpsSdk;
  }

  public static void injectPreferences(RootContainerPresenter instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
