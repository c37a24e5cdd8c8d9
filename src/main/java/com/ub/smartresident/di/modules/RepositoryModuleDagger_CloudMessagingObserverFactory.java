package com.ub.smartresident.di.modules;

import com.ub.smartresident.utils.notifications.CloudMessagingAgent;
import com.ub.smartresident.utils.notifications.IntercomCloudMessagingAgent;
import com.ub.smartresident.utils.notifications.ResidentCloudMessagingAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class RepositoryModuleDagger_CloudMessagingObserverFactory implements Factory<Set<CloudMessagingAgent>> {
  private final RepositoryModuleDagger module;

  private final Provider<ResidentCloudMessagingAgent> residentCloudMessagingProvider;

  private final Provider<IntercomCloudMessagingAgent> intercomCloudMessagingProvider;

  private RepositoryModuleDagger_CloudMessagingObserverFactory(RepositoryModuleDagger module,
      Provider<ResidentCloudMessagingAgent> residentCloudMessagingProvider,
      Provider<IntercomCloudMessagingAgent> intercomCloudMessagingProvider) {
    this.module = module;
    this.residentCloudMessagingProvider = residentCloudMessagingProvider;
    this.intercomCloudMessagingProvider = intercomCloudMessagingProvider;
  }

  @Override
  public Set<CloudMessagingAgent> get() {
    return cloudMessagingObserver(module, residentCloudMessagingProvider.get(), intercomCloudMessagingProvider.get());
  }

  public static RepositoryModuleDagger_CloudMessagingObserverFactory create(RepositoryModuleDagger module,
      Provider<ResidentCloudMessagingAgent> residentCloudMessagingProvider,
      Provider<IntercomCloudMessagingAgent> intercomCloudMessagingProvider) {
    return new RepositoryModuleDagger_CloudMessagingObserverFactory(module, residentCloudMessagingProvider, intercomCloudMessagingProvider);
  }

  public static Set<CloudMessagingAgent> cloudMessagingObserver(RepositoryModuleDagger instance,
      ResidentCloudMessagingAgent residentCloudMessaging,
      IntercomCloudMessagingAgent intercomCloudMessaging) {
    return Preconditions.checkNotNullFromProvides(instance.cloudMessagingObserver(residentCloudMessaging, intercomCloudMessaging));
  }
}
