package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.local.db.dao.VideoClipDao;
import com.ub.smartresident.data.repository.VideoClipRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardModule_ProvideVideoClipRepositoryFactory implements Factory<VideoClipRepository> {
  private final DashboardModule module;

  private final Provider<VideoClipDao> videoClipDaoProvider;

  private DashboardModule_ProvideVideoClipRepositoryFactory(DashboardModule module,
      Provider<VideoClipDao> videoClipDaoProvider) {
    this.module = module;
    this.videoClipDaoProvider = videoClipDaoProvider;
  }

  @Override
  public VideoClipRepository get() {
    return provideVideoClipRepository(module, videoClipDaoProvider.get());
  }

  public static DashboardModule_ProvideVideoClipRepositoryFactory create(DashboardModule module,
      Provider<VideoClipDao> videoClipDaoProvider) {
    return new DashboardModule_ProvideVideoClipRepositoryFactory(module, videoClipDaoProvider);
  }

  public static VideoClipRepository provideVideoClipRepository(DashboardModule instance,
      VideoClipDao videoClipDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoClipRepository(videoClipDao));
  }
}
