/*
 * Registers DownLoadClipViewModel in Hilt's view model maps through two Dagger modules. KeyModule
 * puts the class key into the key set, and BindsModule maps the same key to the view model itself.
 * Both entries use DownLoadClipViewModel.class as their key, so they must stay paired.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DownLoadClipViewModel_HiltModules {
  private DownLoadClipViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DownLoadClipViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters, so the value true serves as a marker.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DownLoadClipViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(DownLoadClipViewModel viewmodel);
  }
}
