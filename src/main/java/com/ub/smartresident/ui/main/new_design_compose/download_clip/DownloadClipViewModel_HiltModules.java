/*
 * Registers DownloadClipViewModel in Hilt's view model maps through two Dagger modules: KeyModule
 * puts a true flag under the class key into the key set, and BindsModule maps the same class key
 * to the view model itself, typed as ViewModel.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DownloadClipViewModel_HiltModules {
  private DownloadClipViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DownloadClipViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only the map value; the class key on this entry is what tells the
      // entries apart.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DownloadClipViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(DownloadClipViewModel vm);
  }
}
