package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideBillArchiveListMapperFactory implements Factory<BillArchiveListMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideBillArchiveListMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public BillArchiveListMapper get() {
    return provideBillArchiveListMapper(module);
  }

  public static ViewModelModule_ProvideBillArchiveListMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideBillArchiveListMapperFactory(module);
  }

  public static BillArchiveListMapper provideBillArchiveListMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillArchiveListMapper());
  }
}
