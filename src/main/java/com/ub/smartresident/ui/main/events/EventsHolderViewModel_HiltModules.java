/*
 * Registers EventsHolderViewModel in Hilt's view model maps through two Dagger modules.
 * BindsModule maps the view model's class key to the instance under HiltViewModelMap. KeyModule
 * puts the same class key, with the value true, under HiltViewModelMap.KeySet. Both modules have
 * private constructors and are used only through their annotations.
 */
package com.ub.smartresident.ui.main.events;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventsHolderViewModel_HiltModules {
  private EventsHolderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventsHolderViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(EventsHolderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventsHolderViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
