/*
 * Fills six fields of a PushSdkImpl that already exists: an Unc, a UidRepository, a
 * NotificationContract.PushNotification, a PushSdkEventPublisher, a NotificationSettingsRepository
 * and a TokensRepository. Each field has its own Provider, which the constructor or create stores
 * in one fixed parameter order. injectMembers resolves the providers one by one and hands each
 * value to the matching static setter. Each static setter writes exactly one field, so it can set
 * that dependency without touching the others.
 */
package ru.telvolin.push.sdk;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.metrica.PushSdkEventPublisher;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract;
import ru.telvolin.push.repository.settings.NotificationSettingsRepository;
import ru.telvolin.push.repository.token.TokensRepository;
import ru.telvolin.push.repository.uid.UidRepository;
import ru.telvolin.push.unc.Unc;

public final class PushSdkImpl_MembersInjector implements MembersInjector<PushSdkImpl> {
  private final Provider<Unc> uncProvider;

  private final Provider<UidRepository> uidRepositoryProvider;

  private final Provider<NotificationContract.PushNotification> pushNotificationProvider;

  private final Provider<PushSdkEventPublisher> pushSdkEventPublisherProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private final Provider<TokensRepository> tokensRepositoryProvider;

  public PushSdkImpl_MembersInjector(Provider<Unc> uncProvider,
      Provider<UidRepository> uidRepositoryProvider,
      Provider<NotificationContract.PushNotification> pushNotificationProvider,
      Provider<PushSdkEventPublisher> pushSdkEventPublisherProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<TokensRepository> tokensRepositoryProvider) {
    // The constructor only stores providers, and no dependency is resolved until injectMembers
    // runs.
    this.uncProvider = uncProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.pushNotificationProvider = pushNotificationProvider;
    this.pushSdkEventPublisherProvider = pushSdkEventPublisherProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.tokensRepositoryProvider = tokensRepositoryProvider;
  }

  public static MembersInjector<PushSdkImpl> create(Provider<Unc> uncProvider,
      Provider<UidRepository> uidRepositoryProvider,
      Provider<NotificationContract.PushNotification> pushNotificationProvider,
      Provider<PushSdkEventPublisher> pushSdkEventPublisherProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<TokensRepository> tokensRepositoryProvider) {
    return new PushSdkImpl_MembersInjector(uncProvider, uidRepositoryProvider, pushNotificationProvider, pushSdkEventPublisherProvider, notificationSettingsRepositoryProvider, tokensRepositoryProvider);
  }

  @Override
  public void injectMembers(PushSdkImpl instance) {
    // Fields are written in provider order, Unc first and TokensRepository last. If one provider
    // throws, the fields set before it keep their new values and the later ones stay as they were,
    // so the instance can be left partly injected.
    injectUnc(instance, uncProvider.get());
    injectUidRepository(instance, uidRepositoryProvider.get());
    injectPushNotification(instance, pushNotificationProvider.get());
    injectPushSdkEventPublisher(instance, pushSdkEventPublisherProvider.get());
    injectNotificationSettingsRepository(instance, notificationSettingsRepositoryProvider.get());
    injectTokensRepository(instance, tokensRepositoryProvider.get());
  }

  /**
   * The setters are arranged by name, not by injection order, and the sequence of calls in
   * injectMembers is what sets the order of writes.
   */
  public static void injectNotificationSettingsRepository(PushSdkImpl instance,
      NotificationSettingsRepository notificationSettingsRepository) {
    instance.notificationSettingsRepository = notificationSettingsRepository;
  }

  public static void injectPushNotification(PushSdkImpl instance,
      NotificationContract.PushNotification pushNotification) {
    instance.pushNotification = pushNotification;
  }

  public static void injectPushSdkEventPublisher(PushSdkImpl instance,
      PushSdkEventPublisher pushSdkEventPublisher) {
    instance.pushSdkEventPublisher = pushSdkEventPublisher;
  }

  public static void injectTokensRepository(PushSdkImpl instance,
      TokensRepository tokensRepository) {
    instance.tokensRepository = tokensRepository;
  }

  /**
   * A null argument is stored unchanged, because none of these setters checks its input.
   */
  public static void injectUidRepository(PushSdkImpl instance, UidRepository uidRepository) {
    instance.uidRepository = uidRepository;
  }

  public static void injectUnc(PushSdkImpl instance, Unc unc) {
    instance.unc = unc;
  }
}
