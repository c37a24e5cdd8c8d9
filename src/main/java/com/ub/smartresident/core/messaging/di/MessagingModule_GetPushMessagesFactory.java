/*
 * Lets Dagger obtain the push-message Flow by feeding the message MutableSharedFlow from a
 * provider into MessagingModule.getPushMessages. Each get() reads the channel provider and calls
 * the module again, returning whatever Flow the module builds.
 */
package com.ub.smartresident.core.messaging.di;

import com.ub.smartresident.core.messaging.model.Message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MessagingModule_GetPushMessagesFactory implements Factory<Flow<Message>> {
  private final MessagingModule module;

  private final Provider<MutableSharedFlow<Message>> sharedFlowProvider;

  private MessagingModule_GetPushMessagesFactory(MessagingModule module,
      Provider<MutableSharedFlow<Message>> sharedFlowProvider) {
    this.module = module;
    this.sharedFlowProvider = sharedFlowProvider;
  }

  @Override
  public Flow<Message> get() {
    return getPushMessages(module, sharedFlowProvider.get());
  }

  public static MessagingModule_GetPushMessagesFactory create(MessagingModule module,
      Provider<MutableSharedFlow<Message>> sharedFlowProvider) {
    return new MessagingModule_GetPushMessagesFactory(module, sharedFlowProvider);
  }

  public static Flow<Message> getPushMessages(MessagingModule instance,
      MutableSharedFlow<Message> sharedFlow) {
    // Rejects a null from the module with an exception. DaggerMessagingComponent calls this static
    // method directly with its cached message channel instead of creating this factory.
    return Preconditions.checkNotNullFromProvides(instance.getPushMessages(sharedFlow));
  }
}
