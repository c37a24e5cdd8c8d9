/*
 * Creates SubscribeToPushNotificationsImpl from the local data repository, the composite messaging
 * agent and a Context. create keeps the three providers. get reads each one and passes the values
 * to newInstance, which calls the constructor, so every get returns a new implementation object.
 */
package com.ub.smartresident.utils.notifications;

import android.content.Context;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscribeToPushNotificationsImpl_Factory implements Factory<SubscribeToPushNotificationsImpl> {
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  /**
   * Typed as the composite agent rather than a single CloudMessagingAgent, so the implementation
   * receives the combined agent.
   */
  private final Provider<CompositeCloudMessagingAgent> cloudMessagingAgentProvider;

  private final Provider<Context> contextProvider;

  private SubscribeToPushNotificationsImpl_Factory(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<CompositeCloudMessagingAgent> cloudMessagingAgentProvider,
      Provider<Context> contextProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.cloudMessagingAgentProvider = cloudMessagingAgentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscribeToPushNotificationsImpl get() {
    // Three provider lookups, made in constructor argument order: repository, agent, context.
    return newInstance(localDataRepositoryProvider.get(), cloudMessagingAgentProvider.get(), contextProvider.get());
  }

  public static SubscribeToPushNotificationsImpl_Factory create(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<CompositeCloudMessagingAgent> cloudMessagingAgentProvider,
      Provider<Context> contextProvider) {
    return new SubscribeToPushNotificationsImpl_Factory(localDataRepositoryProvider, cloudMessagingAgentProvider, contextProvider);
  }

  public static SubscribeToPushNotificationsImpl newInstance(
      LocalDataRepository localDataRepository, CompositeCloudMessagingAgent cloudMessagingAgent,
      Context context) {
    // Available for direct construction when all three values are already resolved.
    return new SubscribeToPushNotificationsImpl(localDataRepository, cloudMessagingAgent, context);
  }
}
