/*
 * Registers UsersHolderViewModel with Hilt's view-model lookup through two map entries keyed by
 * the same class. BindsModule maps the class to the injected instance, typed as ViewModel.
 * KeyModule adds the class to the key set with the value true, marking it as available.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UsersHolderViewModel_HiltModules {
  private UsersHolderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UsersHolderViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(UsersHolderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UsersHolderViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
