/*
 * Fills the eventPublisher and notificationInteractor fields of an OnNotificationClearedReceiver
 * that already exists, instead of passing them through a constructor. The two providers are kept
 * from construction and resolved only when injectMembers runs, the publisher first and then the
 * interactor. Each static inject method writes one field and can be called on its own when a value
 * is already at hand.
 */
package ru.telvolin.push.data.domain.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.metrica.PushSdkEventPublisher;

public final class OnNotificationClearedReceiver_MembersInjector
    implements MembersInjector<OnNotificationClearedReceiver> {
  private final Provider<PushSdkEventPublisher> eventPublisherProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  public OnNotificationClearedReceiver_MembersInjector(
      Provider<PushSdkEventPublisher> eventPublisherProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    this.eventPublisherProvider = eventPublisherProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  public static MembersInjector<OnNotificationClearedReceiver> create(
      Provider<PushSdkEventPublisher> eventPublisherProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    return new OnNotificationClearedReceiver_MembersInjector(eventPublisherProvider, notificationInteractorProvider);
  }

  /**
   * The receiver should not use either field before this runs. Each call asks both providers again
   * and overwrites the earlier values.
   */
  @Override
  public void injectMembers(OnNotificationClearedReceiver instance) {
    injectEventPublisher(instance, eventPublisherProvider.get());
    injectNotificationInteractor(instance, notificationInteractorProvider.get());
  }

  public static void injectEventPublisher(OnNotificationClearedReceiver instance,
      PushSdkEventPublisher eventPublisher) {
    // The field is assigned from another class in the same package, so it cannot be private in the
    // receiver.
    instance.eventPublisher = eventPublisher;
  }

  public static void injectNotificationInteractor(OnNotificationClearedReceiver instance,
      NotificationInteractor notificationInteractor) {
    instance.notificationInteractor = notificationInteractor;
  }
}
