/*
 * Creates IntercomCloudMessagingAgent from an intercom repository and the local data repository.
 * create keeps the two providers. get fetches one value from each and passes them to newInstance,
 * which calls the constructor, so each get yields a separate agent.
 */
package com.ub.smartresident.utils.notifications;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntercomCloudMessagingAgent_Factory implements Factory<IntercomCloudMessagingAgent> {
  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private IntercomCloudMessagingAgent_Factory(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public IntercomCloudMessagingAgent get() {
    // The intercom repository comes first, matching the constructor's parameter order.
    return newInstance(intercomRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static IntercomCloudMessagingAgent_Factory create(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new IntercomCloudMessagingAgent_Factory(intercomRepositoryProvider, localRepositoryProvider);
  }

  public static IntercomCloudMessagingAgent newInstance(IntercomRepository intercomRepository,
      LocalDataRepository localRepository) {
    // Usable without a factory when both repositories are already at hand.
    return new IntercomCloudMessagingAgent(intercomRepository, localRepository);
  }
}
