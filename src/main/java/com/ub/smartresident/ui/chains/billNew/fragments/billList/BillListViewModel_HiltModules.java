/*
 * Registers BillListViewModel with Hilt's view-model lookup: BindsModule puts the instance into a
 * class-keyed ViewModel map, and KeyModule puts a true marker under the same key so the view
 * model's key is listed.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillListViewModel_HiltModules {
  private BillListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BillListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's presence matters; the value itself is constant.
      return true;
    }
  }
}
