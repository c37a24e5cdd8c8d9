/*
 * Fills in the dependency fields of an already created EmergencyServicesPresenter through Dagger's
 * MembersInjector interface. The instance keeps three javax.inject providers. injectMembers takes
 * one value from each provider and hands it to a setter: first the error parser, set by the shared
 * base-presenter injector, then the remote repository, then the local one. The static setters
 * assign the presenter's fields directly, so those fields must be visible to this package.
 */
package com.ub.smartresident.ui.chains.emergencyServices;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class EmergencyServicesPresenter_MembersInjector implements MembersInjector<EmergencyServicesPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  public EmergencyServicesPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    // The providers are only stored here and are not resolved yet. No get() runs until
    // injectMembers, and a null provider is not rejected, so it fails there with a
    // NullPointerException.
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<EmergencyServicesPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new EmergencyServicesPresenter_MembersInjector(
        defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(EmergencyServicesPresenter instance) {
    // If a later get() throws, the parser is already set but the repositories are not, which
    // leaves the presenter partly injected.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(
        instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectRemoteRepository(
      EmergencyServicesPresenter instance, RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(
      EmergencyServicesPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
