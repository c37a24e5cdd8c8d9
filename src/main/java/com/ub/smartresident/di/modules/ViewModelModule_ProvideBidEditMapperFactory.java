package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideBidEditMapperFactory implements Factory<BidEditMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideBidEditMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public BidEditMapper get() {
    return provideBidEditMapper(module);
  }

  public static ViewModelModule_ProvideBidEditMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideBidEditMapperFactory(module);
  }

  public static BidEditMapper provideBidEditMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBidEditMapper());
  }
}
