/*
 * Produces the PushNotification from a PushSdkClient, a NotificationPresenter typed to
 * PushNotification and a PushIntentHandler, the last two being types that the presenter and
 * intent-handler factories in this package also build. get() resolves the three providers and
 * passes them to SdkNotificationModule.pushNotification, whose result must not be null.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.push.presentation.notification.handler.PushIntentHandler;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.NotificationPresenter;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.PushNotification;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkNotificationModule_PushNotificationFactory implements Factory<PushNotification> {
  private final SdkNotificationModule module;

  private final javax.inject.Provider<PushSdkClient> pushSdkClientProvider;

  /**
   * Holds the presenter as a provider rather than an instance, so it is resolved only when get()
   * runs.
   */
  private final javax.inject.Provider<NotificationPresenter<PushNotification>> presenterProvider;

  private final javax.inject.Provider<PushIntentHandler> pushIntentHandlerProvider;

  public SdkNotificationModule_PushNotificationFactory(SdkNotificationModule module,
      javax.inject.Provider<PushSdkClient> pushSdkClientProvider,
      javax.inject.Provider<NotificationPresenter<PushNotification>> presenterProvider,
      javax.inject.Provider<PushIntentHandler> pushIntentHandlerProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
    this.presenterProvider = presenterProvider;
    this.pushIntentHandlerProvider = pushIntentHandlerProvider;
  }

  @Override
  public PushNotification get() {
    // Arguments resolve left to right, client, then presenter, then handler; if any provider
    // throws, the module method is never called and no notification is built.
    return pushNotification(module, pushSdkClientProvider.get(), presenterProvider.get(), pushIntentHandlerProvider.get());
  }

  public static PushNotification pushNotification(SdkNotificationModule instance,
      PushSdkClient pushSdkClient,
      NotificationPresenter<PushNotification> notificationPresenter,
      PushIntentHandler pushIntentHandler) {
    return Preconditions.checkNotNullFromProvides(instance.pushNotification(pushSdkClient, notificationPresenter, pushIntentHandler));
  }

  /**
   * Stores the three providers unresolved; nothing is built until get().
   */
  public static SdkNotificationModule_PushNotificationFactory create(SdkNotificationModule module,
      javax.inject.Provider<PushSdkClient> pushSdkClientProvider,
      javax.inject.Provider<NotificationPresenter<PushNotification>> presenterProvider,
      javax.inject.Provider<PushIntentHandler> pushIntentHandlerProvider) {
    return new SdkNotificationModule_PushNotificationFactory(module, pushSdkClientProvider, presenterProvider, pushIntentHandlerProvider);
  }
}
