/*
 * Fills the dependency fields of a VerifyCodePresenter after the presenter is built. Five
 * providers are captured at construction. injectMembers pulls one value from each provider and
 * assigns it: first the error parser through the base-presenter injector, then the auth, remote,
 * local and push-subscription fields through the static setters below.
 */
package com.ub.smartresident.ui.start.verifycode;

import com.ub.smartresident.repositories.AuthDataRepository;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.utils.notifications.SubscribeToPushNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class VerifyCodePresenter_MembersInjector implements MembersInjector<VerifyCodePresenter> {
  /**
   * Supplies the error parser, which is a field of the base presenter rather than one declared for
   * VerifyCodePresenter here.
   */
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<AuthDataRepository> authRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<SubscribeToPushNotifications> subscribeToPushNotificationsProvider;

  /**
   * Providers are stored without null checks, so a null provider only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public VerifyCodePresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<SubscribeToPushNotifications> subscribeToPushNotificationsProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.subscribeToPushNotificationsProvider = subscribeToPushNotificationsProvider;
  }

  /**
   * Static counterpart of the constructor, which returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<VerifyCodePresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<SubscribeToPushNotifications> subscribeToPushNotificationsProvider) {
    return new VerifyCodePresenter_MembersInjector(defaultErrorParserProvider, authRepositoryProvider, remoteRepositoryProvider, localRepositoryProvider, subscribeToPushNotificationsProvider);
  }

  @Override
  public void injectMembers(VerifyCodePresenter instance) {
    // The base-class field is set before the presenter's own fields. Each provider is asked for a
    // value exactly once per injectMembers call.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectSubscribeToPushNotifications(instance, subscribeToPushNotificationsProvider.get());
  }

  /**
   * Assigns the field directly, so authRepository and the three fields set below must be visible
   * to this class from the same package and cannot be private.
   */
  public static void injectAuthRepository(VerifyCodePresenter instance,
      AuthDataRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectRemoteRepository(VerifyCodePresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(VerifyCodePresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectSubscribeToPushNotifications(VerifyCodePresenter instance,
      SubscribeToPushNotifications subscribeToPushNotifications) {
    instance.subscribeToPushNotifications = subscribeToPushNotifications;
  }
}
