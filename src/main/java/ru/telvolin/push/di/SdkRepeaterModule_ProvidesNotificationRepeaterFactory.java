/*
 * Turns a PushNotification from its provider into a NotificationRepeater through
 * SdkRepeaterModule.providesNotificationRepeater. Construction only stores the module and the
 * provider. The PushNotification is first requested when get() runs, and again on each later call.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.presentation.notification.presenter.NotificationContract.PushNotification;
import ru.telvolin.push.repeater.NotificationRepeater;

public final class SdkRepeaterModule_ProvidesNotificationRepeaterFactory implements Factory<NotificationRepeater> {
  private final SdkRepeaterModule module;

  private final Provider<PushNotification> pushNotificationProvider;

  public SdkRepeaterModule_ProvidesNotificationRepeaterFactory(SdkRepeaterModule module,
      Provider<PushNotification> pushNotificationProvider) {
    this.module = module;
    this.pushNotificationProvider = pushNotificationProvider;
  }

  @Override
  public NotificationRepeater get() {
    // Delegates to the static method, so direct callers and injection share one null check.
    return providesNotificationRepeater(module, pushNotificationProvider.get());
  }

  public static SdkRepeaterModule_ProvidesNotificationRepeaterFactory create(
      SdkRepeaterModule module, Provider<PushNotification> pushNotificationProvider) {
    return new SdkRepeaterModule_ProvidesNotificationRepeaterFactory(module, pushNotificationProvider);
  }

  public static NotificationRepeater providesNotificationRepeater(SdkRepeaterModule instance,
      PushNotification pushNotification) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationRepeater(pushNotification));
  }
}
