package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideBidReadMapperFactory implements Factory<BidReadMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideBidReadMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public BidReadMapper get() {
    return provideBidReadMapper(module);
  }

  public static ViewModelModule_ProvideBidReadMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideBidReadMapperFactory(module);
  }

  public static BidReadMapper provideBidReadMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBidReadMapper());
  }
}
