/*
 * Builds the messaging component that hands out the push-message stream, the device-token stream
 * and the two shared flows behind them. The builder takes an optional MessagingModule and falls
 * back to a default one. The component wraps each channel factory in DoubleCheck, so every caller
 * gets the same MutableSharedFlow for messages and the same one for tokens. The Flow getters call
 * the module again on every call, each time passing in the one cached channel.
 */
package com.ub.smartresident.core.messaging.di;

import com.ub.smartresident.core.messaging.model.Message;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class DaggerMessagingComponent {
  private DaggerMessagingComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MessagingComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private MessagingModule messagingModule;

    private Builder() {
    }

    public Builder messagingModule(MessagingModule messagingModule) {
      this.messagingModule = Preconditions.checkNotNull(messagingModule);
      return this;
    }

    public MessagingComponent build() {
      // A module set through messagingModule() is used as is; otherwise a default MessagingModule
      // is made here, so create() works with no setup.
      if(messagingModule == null) {
      this.messagingModule = new MessagingModule();
    }
      return new MessagingComponentImpl(messagingModule);
    }
  }

  private static final class MessagingComponentImpl implements MessagingComponent {
    private final MessagingModule messagingModule;

    private final MessagingComponentImpl messagingComponentImpl = this;

    Provider<MutableSharedFlow<Message>> getMessageChannelProvider;

    Provider<MutableSharedFlow<String>> getDeviceTokenChannelProvider;

    MessagingComponentImpl(MessagingModule messagingModuleParam) {
      this.messagingModule = messagingModuleParam;
      initialize(messagingModuleParam);

    }

    private void initialize(final MessagingModule messagingModuleParam) {
      // DoubleCheck caches the first result, which makes each channel a single instance for the
      // lifetime of this component.
      this.getMessageChannelProvider = DoubleCheck.provider(MessagingModule_GetMessageChannelFactory.create(messagingModuleParam));

      this.getDeviceTokenChannelProvider = DoubleCheck.provider(MessagingModule_GetDeviceTokenChannelFactory.create(messagingModuleParam));

    }

    @Override
    public Flow<Message> getPushMessages() {
      // This result is not cached: each call asks the module for a new Flow, though always over
      // the same cached channel.
      return MessagingModule_GetPushMessagesFactory.getPushMessages(this.messagingModule, this.getMessageChannelProvider.get());
    }

    @Override
    public Flow<String> getDeviceUniqueToken() {
      return MessagingModule_GetDeviceTokenFactory.getDeviceToken(this.messagingModule, this.getDeviceTokenChannelProvider.get());
    }

    @Override
    public MutableSharedFlow<Message> getMessageChannel() {
      return getMessageChannelProvider.get();
    }

    @Override
    public MutableSharedFlow<String> getDeviceTokenChannel() {
      return getDeviceTokenChannelProvider.get();
    }
  }
}
