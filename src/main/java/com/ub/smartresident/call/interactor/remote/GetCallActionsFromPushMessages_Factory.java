/*
 * Builds GetCallActionsFromPushMessages from four providers: a Flow of Message, a Gson instance, a
 * Logger and a Context. create keeps the providers without resolving them; get() resolves all four
 * and passes them to newInstance, whose parameter order mirrors the constructor.
 */
package com.ub.smartresident.call.interactor.remote;

import android.content.Context;

import com.google.gson.Gson;
import com.ub.smartresident.core.messaging.model.Message;
import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;

public final class GetCallActionsFromPushMessages_Factory implements Factory<GetCallActionsFromPushMessages> {
  private final Provider<Flow<Message>> remoteMessagesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  private GetCallActionsFromPushMessages_Factory(Provider<Flow<Message>> remoteMessagesProvider,
      Provider<Gson> gsonProvider, Provider<Logger> loggerProvider,
      Provider<Context> contextProvider) {
    this.remoteMessagesProvider = remoteMessagesProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call reads all four providers again and returns a separate object; the Flow is handed
   * over as a value and is not collected here.
   */
  @Override
  public GetCallActionsFromPushMessages get() {
    return newInstance(remoteMessagesProvider.get(), gsonProvider.get(), loggerProvider.get(), contextProvider.get());
  }

  public static GetCallActionsFromPushMessages_Factory create(
      Provider<Flow<Message>> remoteMessagesProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    return new GetCallActionsFromPushMessages_Factory(remoteMessagesProvider, gsonProvider, loggerProvider, contextProvider);
  }

  /**
   * For callers that already hold the four values; reordering the constructor parameters means
   * updating this call and get() together.
   */
  public static GetCallActionsFromPushMessages newInstance(Flow<Message> remoteMessages,
      Gson gson, Logger logger, Context context) {
    return new GetCallActionsFromPushMessages(remoteMessages, gson, logger, context);
  }
}
