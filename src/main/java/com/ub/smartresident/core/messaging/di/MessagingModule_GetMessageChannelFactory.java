/*
 * Lets Dagger obtain the push-message MutableSharedFlow from a MessagingModule. Each get() asks
 * the module again, so DaggerMessagingComponent wraps this factory in DoubleCheck to keep a single
 * channel.
 */
package com.ub.smartresident.core.messaging.di;

import com.ub.smartresident.core.messaging.model.Message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MessagingModule_GetMessageChannelFactory implements Factory<MutableSharedFlow<Message>> {
  private final MessagingModule module;

  private MessagingModule_GetMessageChannelFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public MutableSharedFlow<Message> get() {
    return getMessageChannel(module);
  }

  public static MessagingModule_GetMessageChannelFactory create(MessagingModule module) {
    return new MessagingModule_GetMessageChannelFactory(module);
  }

  public static MutableSharedFlow<Message> getMessageChannel(MessagingModule instance) {
    // Throws if the module's method returns null, so the graph never receives a null channel.
    return Preconditions.checkNotNullFromProvides(instance.getMessageChannel());
  }
}
