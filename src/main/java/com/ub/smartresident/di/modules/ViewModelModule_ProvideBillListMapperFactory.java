package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideBillListMapperFactory implements Factory<BillListMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideBillListMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public BillListMapper get() {
    return provideBillListMapper(module);
  }

  public static ViewModelModule_ProvideBillListMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideBillListMapperFactory(module);
  }

  public static BillListMapper provideBillListMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillListMapper());
  }
}
