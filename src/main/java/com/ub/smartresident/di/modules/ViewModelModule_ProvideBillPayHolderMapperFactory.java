package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideBillPayHolderMapperFactory implements Factory<BillPayHolderMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideBillPayHolderMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public BillPayHolderMapper get() {
    return provideBillPayHolderMapper(module);
  }

  public static ViewModelModule_ProvideBillPayHolderMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideBillPayHolderMapperFactory(module);
  }

  public static BillPayHolderMapper provideBillPayHolderMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillPayHolderMapper());
  }
}
