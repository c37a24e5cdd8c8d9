/*
 * Registers BillDetailsViewModel with Hilt through two Dagger modules that share one lazy class
 * key. BindsModule maps that key to the view model as a ViewModel in the HiltViewModelMap, and
 * KeyModule marks the same key in the key set.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillDetailsViewModel_HiltModules {
  private BillDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BillDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Every call yields true for the key-set entry.
      return true;
    }
  }
}
