/*
 * Injects a LoginPresenter with the base presenter's error parser, an AuthDataRepository and a
 * LocalDataRepository. Unlike the other presenter injectors here, it has no remote repository
 * provider. injectMembers fetches from each of the three stored providers once per call and
 * assigns the results, starting with the base-class field.
 */
package com.ub.smartresident.ui.start.login;

import com.ub.smartresident.repositories.AuthDataRepository;
import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<AuthDataRepository> authRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  public LoginPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new LoginPresenter_MembersInjector(
        defaultErrorParserProvider, authRepositoryProvider, localRepositoryProvider);
  }

  /**
   * The base-class error parser is assigned through XBasePresenter_MembersInjector before
   * authRepository and localRepository. A failure in any get leaves the later fields untouched.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Direct assignment into authRepository; being static, it can be used without the providers.
   */
  public static void injectAuthRepository(
      LoginPresenter instance, AuthDataRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectLocalRepository(
      LoginPresenter instance, LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
