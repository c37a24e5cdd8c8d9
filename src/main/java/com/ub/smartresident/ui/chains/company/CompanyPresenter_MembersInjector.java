/*
 * Populates the company presenter's dependencies from three providers: a base-class error parser
 * and the remote and local data repositories. Construction just stores the providers.
 * injectMembers resolves them in a fixed order, hands the parser to the base presenter's injector
 * and assigns the two repositories with this class's static setters.
 */
package com.ub.smartresident.ui.chains.company;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class CompanyPresenter_MembersInjector implements MembersInjector<CompanyPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  public CompanyPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * Returns a new injector wrapping the given providers; every call produces a separate injector
   * object.
   */
  public static MembersInjector<CompanyPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new CompanyPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * A fresh get is made on each provider per call, and the values are assigned immediately, so the
   * presenter's fields reflect the providers at injection time rather than at injector creation.
   */
  @Override
  public void injectMembers(CompanyPresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Sets remoteRepository by direct field access, which works only while that field is not
   * private.
   */
  @InjectedFieldSignature("com.ub.smartresident.ui.chains.company.CompanyPresenter.remoteRepository")
  public static void injectRemoteRepository(CompanyPresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  /**
   * Overwrites localRepository with the supplied value, without checking what was there before.
   */
  @InjectedFieldSignature("com.ub.smartresident.ui.chains.company.CompanyPresenter.localRepository")
  public static void injectLocalRepository(CompanyPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
