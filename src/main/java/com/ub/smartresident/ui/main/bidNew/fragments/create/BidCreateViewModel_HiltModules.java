/*
 * Registers BidCreateViewModel in Hilt's view model maps. KeyModule puts its class key into the
 * key set. BindsModule maps that same key to the view model, so it can be looked up as a plain
 * ViewModel.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BidCreateViewModel_HiltModules {
  private BidCreateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BidCreateViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value is only a marker; what matters is that the key is present in the set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BidCreateViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BidCreateViewModel viewModel);
  }
}
