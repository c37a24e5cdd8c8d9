/*
 * Fills a splash presenter's two dependencies: an error parser that belongs to its base presenter,
 * and a local data repository. injectMembers fetches each value from its provider and writes the
 * base-class field first, then the presenter's own. The base presenter's injector does the
 * error-parser write, so this class only owns the repository setter.
 */
package com.ub.smartresidentworker.ui.start.splash;

import com.ub.smartresidentworker.repositories.LocalDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private SplashPresenter_MembersInjector(Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new SplashPresenter_MembersInjector(defaultErrorParserProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // The error parser field is declared on the base presenter, so that class's injector performs
    // the write.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectLocalRepository(SplashPresenter instance,
      LocalDataRepository localRepository) {
    // Assigns the field directly from another class, so the field cannot be private.
    instance.localRepository = localRepository;
  }
}
