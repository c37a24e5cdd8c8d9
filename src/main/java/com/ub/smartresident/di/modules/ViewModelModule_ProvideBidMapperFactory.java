package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.bidNew.domain.BidMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideBidMapperFactory implements Factory<BidMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideBidMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public BidMapper get() {
    return provideBidMapper(module);
  }

  public static ViewModelModule_ProvideBidMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideBidMapperFactory(module);
  }

  public static BidMapper provideBidMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBidMapper());
  }
}
