/*
 * Injects three dependencies into a SplashPresenter: a DefaultErrorParser, an IsAppUpdateRequired
 * and a BootstrapAuthenticatedSession, each held as a provider from create. injectMembers reads
 * each provider once per call and assigns the values in a fixed order. The error parser is handed
 * to XBasePresenter_MembersInjector, while the two splash-specific fields are set through this
 * class's own static helpers. A caller that needs only one field updated can call the matching
 * helper alone.
 */
package com.ub.smartresident.ui.start.splash;

import com.ub.smartresident.interactor.session.BootstrapAuthenticatedSession;
import com.ub.smartresident.interactor.version.IsAppUpdateRequired;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<IsAppUpdateRequired> isAppUpdateRequiredProvider;

  private final Provider<BootstrapAuthenticatedSession> bootstrapAuthenticatedSessionProvider;

  private SplashPresenter_MembersInjector(Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<IsAppUpdateRequired> isAppUpdateRequiredProvider,
      Provider<BootstrapAuthenticatedSession> bootstrapAuthenticatedSessionProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.isAppUpdateRequiredProvider = isAppUpdateRequiredProvider;
    this.bootstrapAuthenticatedSessionProvider = bootstrapAuthenticatedSessionProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // This is set before the two splash fields, so an exception from this provider stops injection
    // before either of them is assigned.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectIsAppUpdateRequired(instance, isAppUpdateRequiredProvider.get());
    injectBootstrapAuthenticatedSession(instance, bootstrapAuthenticatedSessionProvider.get());
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<IsAppUpdateRequired> isAppUpdateRequiredProvider,
      Provider<BootstrapAuthenticatedSession> bootstrapAuthenticatedSessionProvider) {
    return new SplashPresenter_MembersInjector(defaultErrorParserProvider, isAppUpdateRequiredProvider, bootstrapAuthenticatedSessionProvider);
  }

  /**
   * Writes the field directly, so isAppUpdateRequired must not be private; a null argument is
   * stored as is.
   */
  public static void injectIsAppUpdateRequired(SplashPresenter instance,
      IsAppUpdateRequired isAppUpdateRequired) {
    instance.isAppUpdateRequired = isAppUpdateRequired;
  }

  /**
   * Follows the same pattern as injectIsAppUpdateRequired and can be called alone when only the
   * session dependency needs replacing.
   */
  public static void injectBootstrapAuthenticatedSession(SplashPresenter instance,
      BootstrapAuthenticatedSession bootstrapAuthenticatedSession) {
    instance.bootstrapAuthenticatedSession = bootstrapAuthenticatedSession;
  }
}
