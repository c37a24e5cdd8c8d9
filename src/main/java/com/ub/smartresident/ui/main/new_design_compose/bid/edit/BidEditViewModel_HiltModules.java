/*
 * Registers BidEditViewModel with Hilt's view model lookup under one class key. BindsModule binds
 * the injected instance into Hilt's ViewModel map. KeyModule adds a true marker to the key set
 * that identifies the class as a Hilt view model. The outer class only holds both modules and
 * cannot be instantiated.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BidEditViewModel_HiltModules {
  private BidEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BidEditViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BidEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BidEditViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
