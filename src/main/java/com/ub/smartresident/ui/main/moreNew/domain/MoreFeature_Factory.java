/*
 * Dagger factory that builds MoreFeature from five dependencies: the GetProfile interactor, the
 * remote and local data repositories, the intercom repository and the dashboard repository.
 * create() stores one provider for each dependency. get() asks every provider for a value at call
 * time and passes the values, in a fixed order, to newInstance, which invokes the MoreFeature
 * constructor. The only state carried between get() calls is the providers themselves.
 */
package com.ub.smartresident.ui.main.moreNew.domain;

import com.ub.smartresident.data.repository.DashboardRepository;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.profile.interactor.GetProfile;

public final class MoreFeature_Factory implements Factory<MoreFeature> {
  private final Provider<GetProfile> getProfileProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  /**
   * The constructor is private, so a factory instance is obtained only through create().
   */
  private MoreFeature_Factory(Provider<GetProfile> getProfileProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.getProfileProvider = getProfileProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public MoreFeature get() {
    // The providers are read from left to right. If any provider throws, the exception propagates
    // and no MoreFeature is built.
    return newInstance(getProfileProvider.get(), remoteDataRepositoryProvider.get(), localDataRepositoryProvider.get(), intercomRepositoryProvider.get(), dashboardRepositoryProvider.get());
  }

  public static MoreFeature_Factory create(Provider<GetProfile> getProfileProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new MoreFeature_Factory(getProfileProvider, remoteDataRepositoryProvider, localDataRepositoryProvider, intercomRepositoryProvider, dashboardRepositoryProvider);
  }

  /**
   * Skips the providers and builds the feature from objects the caller already holds, so the
   * feature can be created outside the Dagger graph.
   */
  public static MoreFeature newInstance(GetProfile getProfile,
      RemoteDataRepository remoteDataRepository, LocalDataRepository localDataRepository,
      IntercomRepository intercomRepository, DashboardRepository dashboardRepository) {
    return new MoreFeature(getProfile, remoteDataRepository, localDataRepository, intercomRepository, dashboardRepository);
  }
}
