/*
 * Builds CompositeCloudMessagingAgent from a set of CloudMessagingAgent objects and a coroutine
 * dispatcher. create stores the two providers. get asks each provider for a value and passes both
 * to newInstance, which calls the constructor, so every get returns a new composite. Callers
 * holding concrete values can call newInstance directly.
 */
package com.ub.smartresident.utils.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CompositeCloudMessagingAgent_Factory implements Factory<CompositeCloudMessagingAgent> {
  private final Provider<Set<CloudMessagingAgent>> cloudMessagingAgentsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private CompositeCloudMessagingAgent_Factory(
      Provider<Set<CloudMessagingAgent>> cloudMessagingAgentsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.cloudMessagingAgentsProvider = cloudMessagingAgentsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CompositeCloudMessagingAgent get() {
    // The set is fetched before the dispatcher, matching the constructor's argument order.
    return newInstance(cloudMessagingAgentsProvider.get(), dispatcherProvider.get());
  }

  public static CompositeCloudMessagingAgent_Factory create(
      Provider<Set<CloudMessagingAgent>> cloudMessagingAgentsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CompositeCloudMessagingAgent_Factory(cloudMessagingAgentsProvider, dispatcherProvider);
  }

  public static CompositeCloudMessagingAgent newInstance(
      Set<CloudMessagingAgent> cloudMessagingAgents, CoroutineDispatcher dispatcher) {
    return new CompositeCloudMessagingAgent(cloudMessagingAgents, dispatcher);
  }
}
