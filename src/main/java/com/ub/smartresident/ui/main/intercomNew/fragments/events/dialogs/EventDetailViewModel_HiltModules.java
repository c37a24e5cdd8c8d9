/*
 * Registers EventDetailViewModel for Hilt's view-model lookup with two modules: BindsModule maps
 * the instance as a ViewModel, and KeyModule records its class key in a key set.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventDetailViewModel_HiltModules {
  private EventDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts EventDetailViewModel into the HiltViewModelMap under a lazy class key, typed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EventDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(EventDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is the value stored under EventDetailViewModel's class key in the KeySet
     * map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EventDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
