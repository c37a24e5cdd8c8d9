/*
 * Builds a MessagingWorker from the Flow of Message supplied by its provider, resolving the flow
 * on each get. newInstance does the same for a flow already in hand, and create is the only way to
 * obtain the factory.
 */
package com.ub.smartresident.call.di;

import com.ub.smartresident.core.messaging.model.Message;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;

public final class MessagingWorker_Factory implements Factory<MessagingWorker> {
  private final Provider<Flow<Message>> messagesProvider;

  private MessagingWorker_Factory(Provider<Flow<Message>> messagesProvider) {
    this.messagesProvider = messagesProvider;
  }

  @Override
  public MessagingWorker get() {
    return newInstance(messagesProvider.get());
  }

  public static MessagingWorker_Factory create(Provider<Flow<Message>> messagesProvider) {
    return new MessagingWorker_Factory(messagesProvider);
  }

  public static MessagingWorker newInstance(Flow<Message> messages) {
    return new MessagingWorker(messages);
  }
}
