/*
 * Registers CountersStatisticsViewModel with Hilt's view-model map through two nested Dagger
 * modules. BindsModule maps the view model's class key to the ViewModel instance. KeyModule adds
 * the same class key, with the value true, to the key set, so both annotations must name the same
 * class.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CountersStatisticsViewModel_HiltModules {
  private CountersStatisticsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CountersStatisticsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CountersStatisticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CountersStatisticsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
