package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvidePickObjectMapperFactory implements Factory<PickObjectMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvidePickObjectMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public PickObjectMapper get() {
    return providePickObjectMapper(module);
  }

  public static ViewModelModule_ProvidePickObjectMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvidePickObjectMapperFactory(module);
  }

  public static PickObjectMapper providePickObjectMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePickObjectMapper());
  }
}
