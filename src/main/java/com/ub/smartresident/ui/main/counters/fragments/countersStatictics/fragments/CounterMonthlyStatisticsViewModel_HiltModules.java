/*
 * Registers CounterMonthlyStatisticsViewModel with Hilt's view-model map using two nested Dagger
 * modules. BindsModule binds the concrete view model as a ViewModel under its class key. KeyModule
 * contributes true under the same key to the key set. Renaming or moving the class requires both
 * LazyClassKey annotations to stay in step.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CounterMonthlyStatisticsViewModel_HiltModules {
  private CounterMonthlyStatisticsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CounterMonthlyStatisticsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CounterMonthlyStatisticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CounterMonthlyStatisticsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
