/*
 * Sets the repository and push-subscription fields of a CloudMessagingNotificationService that
 * already exists. create wraps the two providers. injectMembers pulls one value from each,
 * repository first, and passes them to the static setters, which assign the fields directly. The
 * setters can also be called on their own to fill a single field.
 */
package com.ub.smartresident.utils.notifications;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CloudMessagingNotificationService_MembersInjector implements MembersInjector<CloudMessagingNotificationService> {
  /**
   * Queried anew on each injection, so a scoped binding yields a shared repository and an unscoped
   * one a new object.
   */
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<SubscribeToPushNotifications> subscribeToPushNotificationsProvider;

  private CloudMessagingNotificationService_MembersInjector(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<SubscribeToPushNotifications> subscribeToPushNotificationsProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.subscribeToPushNotificationsProvider = subscribeToPushNotificationsProvider;
  }

  @Override
  public void injectMembers(CloudMessagingNotificationService instance) {
    // The repository is set before the subscription helper; neither setter reads the other field.
    injectLocalDataRepository(instance, localDataRepositoryProvider.get());
    injectSubscribeToPushNotifications(instance, subscribeToPushNotificationsProvider.get());
  }

  public static MembersInjector<CloudMessagingNotificationService> create(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<SubscribeToPushNotifications> subscribeToPushNotificationsProvider) {
    return new CloudMessagingNotificationService_MembersInjector(localDataRepositoryProvider, subscribeToPushNotificationsProvider);
  }

  public static void injectLocalDataRepository(CloudMessagingNotificationService instance,
      LocalDataRepository localDataRepository) {
    instance.localDataRepository = localDataRepository;
  }

  public static void injectSubscribeToPushNotifications(CloudMessagingNotificationService instance,
      SubscribeToPushNotifications subscribeToPushNotifications) {
    // The direct field write requires the field to be visible from this package.
    instance.subscribeToPushNotifications = subscribeToPushNotifications;
  }
}
