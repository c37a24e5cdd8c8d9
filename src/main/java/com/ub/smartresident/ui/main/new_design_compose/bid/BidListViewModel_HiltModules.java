/*
 * Adds BidListViewModel to Hilt's view-model bindings. BindsModule maps the BidListViewModel class
 * key to the injected view model as a ViewModel, and KeyModule places the same class key into the
 * view-model key set.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BidListViewModel_HiltModules {
  private BidListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BidListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BidListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key set only records the key, and the boolean returned here is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BidListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
