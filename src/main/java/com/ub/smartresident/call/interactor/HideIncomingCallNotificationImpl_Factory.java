package com.ub.smartresident.call.interactor;

import com.ub.smartresident.call.notification.IncomingCallNotification;
import com.ub.smartresident.call.service.SubmitCallAction;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HideIncomingCallNotificationImpl_Factory implements Factory<HideIncomingCallNotificationImpl> {
  private final Provider<IncomingCallNotification> incomingCallNotificationProvider;

  private final Provider<SubmitCallAction> submitCallActionProvider;

  private HideIncomingCallNotificationImpl_Factory(Provider<IncomingCallNotification> incomingCallNotificationProvider, Provider<SubmitCallAction> submitCallActionProvider) {
    this.incomingCallNotificationProvider = incomingCallNotificationProvider;
    this.submitCallActionProvider = submitCallActionProvider;
  }

  @Override
  public HideIncomingCallNotificationImpl get() {
    return newInstance(incomingCallNotificationProvider.get(), submitCallActionProvider.get());
  }

  public static HideIncomingCallNotificationImpl_Factory create(Provider<IncomingCallNotification> incomingCallNotificationProvider, Provider<SubmitCallAction> submitCallActionProvider) {
    return new HideIncomingCallNotificationImpl_Factory(incomingCallNotificationProvider, submitCallActionProvider);
  }

  public static HideIncomingCallNotificationImpl newInstance(IncomingCallNotification incomingCallNotification, SubmitCallAction submitCallAction) {
    return new HideIncomingCallNotificationImpl(incomingCallNotification, submitCallAction);
  }
}
