package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideSendMeterReadingsMapperFactory implements Factory<SendMeterReadingsMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideSendMeterReadingsMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public SendMeterReadingsMapper get() {
    return provideSendMeterReadingsMapper(module);
  }

  public static ViewModelModule_ProvideSendMeterReadingsMapperFactory create(
      ViewModelModule module) {
    return new ViewModelModule_ProvideSendMeterReadingsMapperFactory(module);
  }

  public static SendMeterReadingsMapper provideSendMeterReadingsMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendMeterReadingsMapper());
  }
}
