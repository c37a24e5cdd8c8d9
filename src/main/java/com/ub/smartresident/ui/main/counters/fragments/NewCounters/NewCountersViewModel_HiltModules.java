/*
 * Registers NewCountersViewModel with Hilt through two Dagger modules, both keyed by the view
 * model class. BindsModule puts the injected view model into Hilt's view model map as a ViewModel,
 * and KeyModule adds a true entry to the matching key set.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewCountersViewModel_HiltModules {
  /**
   * The private constructor stops this holder from being instantiated; only its nested modules are
   * used.
   */
  private NewCountersViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewCountersViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(NewCountersViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewCountersViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
