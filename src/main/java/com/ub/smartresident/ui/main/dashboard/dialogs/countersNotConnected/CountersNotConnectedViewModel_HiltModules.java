/*
 * Registers CountersNotConnectedViewModel with Hilt's view-model lookup through two Dagger
 * modules, both keyed lazily by the CountersNotConnectedViewModel class. BindsModule puts the view
 * model itself into the view-model map. KeyModule puts a constant true into the matching key set,
 * which marks the class as one that can be looked up. The two entries must keep the same class
 * key, or the maps fall out of step.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountersNotConnectedViewModel_HiltModules {
  private CountersNotConnectedViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CountersNotConnectedViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CountersNotConnectedViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CountersNotConnectedViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
