/*
 * Sets the repository and push-subscription fields of an existing
 * HmsCloudMessagingNotificationService. The structure matches the cloud messaging service's
 * injector. injectMembers pulls one value from each stored provider and hands it to a static
 * setter, which writes the field directly. Either setter may also be used alone to fill just that
 * field.
 */
package com.ub.smartresident.utils.notifications;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HmsCloudMessagingNotificationService_MembersInjector implements MembersInjector<HmsCloudMessagingNotificationService> {
  /**
   * Read on every injectMembers call rather than cached, so a new instance gets whatever the
   * binding provides at that time.
   */
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<SubscribeToPushNotifications> subscribeToPushNotificationsProvider;

  private HmsCloudMessagingNotificationService_MembersInjector(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<SubscribeToPushNotifications> subscribeToPushNotificationsProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.subscribeToPushNotificationsProvider = subscribeToPushNotificationsProvider;
  }

  @Override
  public void injectMembers(HmsCloudMessagingNotificationService instance) {
    injectLocalDataRepository(instance, localDataRepositoryProvider.get());
    // Runs after the repository is set; the two writes are independent.
    injectSubscribeToPushNotifications(instance, subscribeToPushNotificationsProvider.get());
  }

  public static MembersInjector<HmsCloudMessagingNotificationService> create(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<SubscribeToPushNotifications> subscribeToPushNotificationsProvider) {
    return new HmsCloudMessagingNotificationService_MembersInjector(localDataRepositoryProvider, subscribeToPushNotificationsProvider);
  }

  public static void injectLocalDataRepository(HmsCloudMessagingNotificationService instance,
      LocalDataRepository localDataRepository) {
    instance.localDataRepository = localDataRepository;
  }

  public static void injectSubscribeToPushNotifications(HmsCloudMessagingNotificationService instance,
      SubscribeToPushNotifications subscribeToPushNotifications) {
    // The direct field write requires the field to be visible from this package.
    instance.subscribeToPushNotifications = subscribeToPushNotifications;
  }
}
