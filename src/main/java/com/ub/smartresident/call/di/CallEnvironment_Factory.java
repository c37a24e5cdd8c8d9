/*
 * Builds CallEnvironment instances for Dagger: get pulls a MessagingWorker and a CallFeature from
 * their providers and passes both to the constructor. The factory's constructor is private, so
 * factories come only from create. newInstance builds the environment from dependencies that are
 * already resolved, without providers.
 */
package com.ub.smartresident.call.di;

import com.ub.smartresident.call.CallFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CallEnvironment_Factory implements Factory<CallEnvironment> {
  private final Provider<MessagingWorker> messagingWorkerProvider;

  private final Provider<CallFeature> callFeatureProvider;

  private CallEnvironment_Factory(Provider<MessagingWorker> messagingWorkerProvider,
      Provider<CallFeature> callFeatureProvider) {
    this.messagingWorkerProvider = messagingWorkerProvider;
    this.callFeatureProvider = callFeatureProvider;
  }

  @Override
  public CallEnvironment get() {
    // Each call asks both providers again and creates a new CallEnvironment; whether the
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(messagingWorkerProvider.get(), callFeatureProvider.get());
  }

  public static CallEnvironment_Factory create(Provider<MessagingWorker> messagingWorkerProvider,
      Provider<CallFeature> callFeatureProvider) {
    return new CallEnvironment_Factory(messagingWorkerProvider, callFeatureProvider);
  }

  public static CallEnvironment newInstance(MessagingWorker messagingWorker,
      CallFeature callFeature) {
    return new CallEnvironment(messagingWorker, callFeature);
  }
}
