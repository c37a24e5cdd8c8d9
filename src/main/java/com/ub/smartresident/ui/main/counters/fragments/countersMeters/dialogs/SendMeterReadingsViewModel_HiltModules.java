/*
 * Registers SendMeterReadingsViewModel with Hilt through two Dagger modules keyed by its class.
 * BindsModule puts the injected view model into Hilt's view model map as a ViewModel, while
 * KeyModule adds a true entry under the same key to the key set.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SendMeterReadingsViewModel_HiltModules {
  private SendMeterReadingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SendMeterReadingsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(SendMeterReadingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry's value is always true; only its class key matters for the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SendMeterReadingsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
