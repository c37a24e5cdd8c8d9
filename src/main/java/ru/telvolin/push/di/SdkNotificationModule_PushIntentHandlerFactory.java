/*
 * Supplies a PushIntentHandler straight from SdkNotificationModule.pushIntentHandler, which takes
 * no dependencies, so get() only forwards to the module and checks the result is not null.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.push.presentation.notification.handler.PushIntentHandler;

public final class SdkNotificationModule_PushIntentHandlerFactory implements Factory<PushIntentHandler> {
  private final SdkNotificationModule module;

  public SdkNotificationModule_PushIntentHandlerFactory(SdkNotificationModule module) {
    this.module = module;
  }

  @Override
  public PushIntentHandler get() {
    return pushIntentHandler(module);
  }

  public static PushIntentHandler pushIntentHandler(SdkNotificationModule instance) {
    // Throws NullPointerException if the module returns null, so consumers always receive a
    // non-null handler.
    return Preconditions.checkNotNullFromProvides(instance.pushIntentHandler());
  }

  public static SdkNotificationModule_PushIntentHandlerFactory create(
      SdkNotificationModule module) {
    return new SdkNotificationModule_PushIntentHandlerFactory(module);
  }
}
