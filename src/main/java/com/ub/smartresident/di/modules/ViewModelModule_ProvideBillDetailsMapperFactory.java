package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideBillDetailsMapperFactory implements Factory<BillDetailsMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideBillDetailsMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public BillDetailsMapper get() {
    return provideBillDetailsMapper(module);
  }

  public static ViewModelModule_ProvideBillDetailsMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideBillDetailsMapperFactory(module);
  }

  public static BillDetailsMapper provideBillDetailsMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillDetailsMapper());
  }
}
