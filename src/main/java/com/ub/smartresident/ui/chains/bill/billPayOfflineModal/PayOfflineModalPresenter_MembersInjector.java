/*
 * Injects a PayOfflineModalPresenter with an error parser, a remote data repository and a local
 * data repository. create captures one Provider per dependency. Every injectMembers call reads
 * each provider once and writes the results in order, the error parser first and then the remote
 * and local repositories. The two static repository methods set package-visible fields directly
 * and work without an injector instance.
 */
package com.ub.smartresident.ui.chains.bill.billPayOfflineModal;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class PayOfflineModalPresenter_MembersInjector implements MembersInjector<PayOfflineModalPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private PayOfflineModalPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(PayOfflineModalPresenter instance) {
    // This line hands the error parser to XBasePresenter_MembersInjector, which sets it; only the
    // remote and local repository fields are written by this class.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Builds a new injector per call. Whether the injected repositories are shared between
   * presenters is decided by the providers, not here.
   */
  public static MembersInjector<PayOfflineModalPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new PayOfflineModalPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  public static void injectRemoteRepository(PayOfflineModalPresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(PayOfflineModalPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
