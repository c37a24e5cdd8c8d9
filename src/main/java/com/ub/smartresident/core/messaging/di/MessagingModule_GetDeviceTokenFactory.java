/*
 * Lets Dagger obtain the device-token Flow by passing a MutableSharedFlow from another provider
 * into MessagingModule.getDeviceToken. get() reads the channel provider and calls the module anew
 * on every call.
 */
package com.ub.smartresident.core.messaging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MessagingModule_GetDeviceTokenFactory implements Factory<Flow<String>> {
  private final MessagingModule module;

  private final Provider<MutableSharedFlow<String>> sharedFlowProvider;

  private MessagingModule_GetDeviceTokenFactory(MessagingModule module,
      Provider<MutableSharedFlow<String>> sharedFlowProvider) {
    this.module = module;
    this.sharedFlowProvider = sharedFlowProvider;
  }

  @Override
  public Flow<String> get() {
    // Nothing is cached here; whether the channel is shared comes only from the provider passed
    // in.
    return getDeviceToken(module, sharedFlowProvider.get());
  }

  public static MessagingModule_GetDeviceTokenFactory create(MessagingModule module,
      Provider<MutableSharedFlow<String>> sharedFlowProvider) {
    return new MessagingModule_GetDeviceTokenFactory(module, sharedFlowProvider);
  }

  public static Flow<String> getDeviceToken(MessagingModule instance,
      MutableSharedFlow<String> sharedFlow) {
    // A null from the module is rejected with an exception. DaggerMessagingComponent calls this
    // static method directly with its cached channel, without creating a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.getDeviceToken(sharedFlow));
  }
}
