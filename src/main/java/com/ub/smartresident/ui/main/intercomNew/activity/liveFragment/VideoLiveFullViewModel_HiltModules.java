/*
 * Registers VideoLiveFullViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the view model under its class, and KeyModule records the same class in a
 * separate key set.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoLiveFullViewModel_HiltModules {
  private VideoLiveFullViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a plain ViewModel in the HiltViewModelMap, keyed lazily
     * by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VideoLiveFullViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(VideoLiveFullViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is the value stored under this class key in the KeySet map; the key is
     * what marks the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VideoLiveFullViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
