/*
 * Registers CounterMonthlyStatisticsUsageViewModel in Hilt's view-model maps, keyed by its class
 * through LazyClassKey. BindsModule puts the view model into the HiltViewModelMap, typed as
 * ViewModel. KeyModule adds the matching entry to the HiltViewModelMap key set.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CounterMonthlyStatisticsUsageViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the two nested modules.
   */
  private CounterMonthlyStatisticsUsageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CounterMonthlyStatisticsUsageViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CounterMonthlyStatisticsUsageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CounterMonthlyStatisticsUsageViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set records the class key, and the value is always true.
      return true;
    }
  }
}
