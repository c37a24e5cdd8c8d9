/*
 * Lets Dagger obtain the device-token MutableSharedFlow from a MessagingModule; get() asks the
 * module each time and adds no caching of its own.
 */
package com.ub.smartresident.core.messaging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MessagingModule_GetDeviceTokenChannelFactory implements Factory<MutableSharedFlow<String>> {
  private final MessagingModule module;

  private MessagingModule_GetDeviceTokenChannelFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public MutableSharedFlow<String> get() {
    return getDeviceTokenChannel(module);
  }

  public static MessagingModule_GetDeviceTokenChannelFactory create(MessagingModule module) {
    return new MessagingModule_GetDeviceTokenChannelFactory(module);
  }

  public static MutableSharedFlow<String> getDeviceTokenChannel(MessagingModule instance) {
    // checkNotNullFromProvides throws an exception if the module's method returns null, rather
    // than handing null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.getDeviceTokenChannel());
  }
}
