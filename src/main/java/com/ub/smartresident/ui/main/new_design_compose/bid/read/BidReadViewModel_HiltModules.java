/*
 * Registers BidReadViewModel with Hilt's view model lookup through two entries under the same
 * class key. BindsModule binds the injected instance, typed as ViewModel, into the creation map.
 * KeyModule marks the class in the key set with true. The outer class is only a holder, and its
 * private constructor stops instantiation.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BidReadViewModel_HiltModules {
  private BidReadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BidReadViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BidReadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BidReadViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
