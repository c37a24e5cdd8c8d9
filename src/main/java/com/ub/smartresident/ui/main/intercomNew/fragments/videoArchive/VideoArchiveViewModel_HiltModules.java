/*
 * Registers VideoArchiveViewModel with Hilt's view model maps. BindsModule binds the instance into
 * a map keyed lazily by the view model class. KeyModule contributes a true flag under the same
 * class key to the key set, which marks this view model as available for Hilt to create.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoArchiveViewModel_HiltModules {
  private VideoArchiveViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VideoArchiveViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(VideoArchiveViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoArchiveViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
