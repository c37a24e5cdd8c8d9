package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.dashboard.domain.DashboardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideDashboardMapperFactory implements Factory<DashboardMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideDashboardMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public DashboardMapper get() {
    return provideDashboardMapper(module);
  }

  public static ViewModelModule_ProvideDashboardMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideDashboardMapperFactory(module);
  }

  public static DashboardMapper provideDashboardMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardMapper());
  }
}
