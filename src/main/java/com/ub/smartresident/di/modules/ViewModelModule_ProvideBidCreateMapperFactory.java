package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideBidCreateMapperFactory implements Factory<BidCreateMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideBidCreateMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public BidCreateMapper get() {
    return provideBidCreateMapper(module);
  }

  public static ViewModelModule_ProvideBidCreateMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideBidCreateMapperFactory(module);
  }

  public static BidCreateMapper provideBidCreateMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBidCreateMapper());
  }
}
