/*
 * Registers PickObjectViewModel with Hilt under one lazy class key in two maps. BindsModule binds
 * the view model as a ViewModel, and KeyModule adds a true marker to the key set map.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PickObjectViewModel_HiltModules {
  private PickObjectViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PickObjectViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(PickObjectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is fixed at true and only records that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PickObjectViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
