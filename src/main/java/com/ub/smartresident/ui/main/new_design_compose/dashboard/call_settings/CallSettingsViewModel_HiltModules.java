/*
 * Registers CallSettingsViewModel with Hilt's view model support through two map entries keyed by
 * its class. One exposes the instance as a ViewModel, the other marks the key as present; private
 * constructors keep these classes annotation-only.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CallSettingsViewModel_HiltModules {
  private CallSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Needs no body: the CallSettingsViewModel that Hilt constructs is exposed as a ViewModel
     * under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CallSettingsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CallSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CallSettingsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
