/*
 * Assembles GetCompositeRemoteCallActionsImpl from two sources of call actions, one built from
 * push messages and one from Callibry events, each supplied by its own provider. create stores
 * both providers, and get() resolves them and passes the pair to newInstance.
 */
package com.ub.smartresident.call.interactor.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCompositeRemoteCallActionsImpl_Factory implements Factory<GetCompositeRemoteCallActionsImpl> {
  private final Provider<GetCallActionsFromPushMessages> getCallActionsFromPushMessagesProvider;

  private final Provider<GetCallActionsFromCallibry> getCallActionsFromCallibryProvider;

  private GetCompositeRemoteCallActionsImpl_Factory(
      Provider<GetCallActionsFromPushMessages> getCallActionsFromPushMessagesProvider,
      Provider<GetCallActionsFromCallibry> getCallActionsFromCallibryProvider) {
    this.getCallActionsFromPushMessagesProvider = getCallActionsFromPushMessagesProvider;
    this.getCallActionsFromCallibryProvider = getCallActionsFromCallibryProvider;
  }

  /**
   * The push-message source is resolved before the Callibry one on each call, and a new composite
   * is returned every time; whether two composites share a source depends on what the providers
   * give back.
   */
  @Override
  public GetCompositeRemoteCallActionsImpl get() {
    return newInstance(getCallActionsFromPushMessagesProvider.get(), getCallActionsFromCallibryProvider.get());
  }

  public static GetCompositeRemoteCallActionsImpl_Factory create(
      Provider<GetCallActionsFromPushMessages> getCallActionsFromPushMessagesProvider,
      Provider<GetCallActionsFromCallibry> getCallActionsFromCallibryProvider) {
    return new GetCompositeRemoteCallActionsImpl_Factory(getCallActionsFromPushMessagesProvider, getCallActionsFromCallibryProvider);
  }

  public static GetCompositeRemoteCallActionsImpl newInstance(
      GetCallActionsFromPushMessages getCallActionsFromPushMessages,
      GetCallActionsFromCallibry getCallActionsFromCallibry) {
    return new GetCompositeRemoteCallActionsImpl(getCallActionsFromPushMessages, getCallActionsFromCallibry);
  }
}
