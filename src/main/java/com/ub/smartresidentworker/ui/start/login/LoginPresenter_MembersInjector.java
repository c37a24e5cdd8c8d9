/*
 * Fills a LoginPresenter with an error parser, an AuthDataRepository and a LocalDataRepository.
 * create stores a Provider for each; injectMembers takes one value from every provider and passes
 * it to a setter, using XBasePresenter_MembersInjector for the error parser and this class's own
 * static methods for the two repositories.
 */
package com.ub.smartresidentworker.ui.start.login;

import com.ub.smartresidentworker.repositories.AuthDataRepository;
import com.ub.smartresidentworker.repositories.LocalDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  /**
   * Like the other providers, this one is read only inside injectMembers, so the constructor
   * resolves nothing.
   */
  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private LoginPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // The base setter runs first, then the authentication and local repository setters; none reads
    // another's result, and a second injection replaces all three fields.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(
        instance, defaultErrorParserProvider.get());
    injectAuthDataRepository(instance, authDataRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new LoginPresenter_MembersInjector(
        defaultErrorParserProvider, authDataRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Public and static, so the field can be set without building an injector.
   */
  public static void injectAuthDataRepository(
      LoginPresenter instance, AuthDataRepository authDataRepository) {
    instance.authDataRepository = authDataRepository;
  }

  public static void injectLocalRepository(
      LoginPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
