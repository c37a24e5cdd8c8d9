/*
 * Registers BidViewModel with Hilt's view model maps, using its class as a lazy key. BindsModule
 * maps that key to the view model binding. KeyModule adds the same key to the key set with a
 * constant true value.
 */
package com.ub.smartresident.ui.main.bidNew;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BidViewModel_HiltModules {
  private BidViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BidViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BidViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BidViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a placeholder; only the key's membership in the set matters.
      return true;
    }
  }
}
