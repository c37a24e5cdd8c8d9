/*
 * Registers BillPayHolderViewModel with Hilt's view model map under a lazy class key. KeyModule
 * adds that key to the key set with a constant true value. BindsModule binds the view model itself
 * as a ViewModel under the same key. The private constructor keeps this holder class from being
 * instantiated.
 */
package com.ub.smartresident.ui.chains.billNew;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillPayHolderViewModel_HiltModules {
  private BillPayHolderViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillPayHolderViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillPayHolderViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BillPayHolderViewModel vm);
  }
}
