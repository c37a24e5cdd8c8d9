package com.ub.smartresident.widget.configuration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DoorWidgetConfigurationViewModel_HiltModules {
  private DoorWidgetConfigurationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value carries no meaning. The class key alone registers this view model with
     * Hilt.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DoorWidgetConfigurationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Publishes the view model as ViewModel under its class key, where Hilt looks it up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DoorWidgetConfigurationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(DoorWidgetConfigurationViewModel vm);
  }
}
