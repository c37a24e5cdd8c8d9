/*
 * Registers BillArchiveListViewModel with Hilt's view model maps through two Dagger modules that
 * use the same lazy class key. BindsModule puts the view model into the HiltViewModelMap as a
 * ViewModel, and KeyModule adds an entry for the same key to the key set.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillArchiveListViewModel_HiltModules {
  private BillArchiveListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillArchiveListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BillArchiveListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillArchiveListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Contributes true as the value for this view model's key in the key-set map.
      return true;
    }
  }
}
