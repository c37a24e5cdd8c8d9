/*
 * Registers MoreViewModel with Hilt's view-model maps. BindsModule puts the injected
 * MoreViewModel, typed as ViewModel, into the HiltViewModelMap under its class key. KeyModule adds
 * the same key to the key set.
 */
package com.ub.smartresident.ui.main.moreNew;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoreViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key set relies only on the presence of the key. The returned value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MoreViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
