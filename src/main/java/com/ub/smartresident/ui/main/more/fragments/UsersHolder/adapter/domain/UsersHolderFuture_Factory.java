/*
 * Creates UsersHolderFuture objects, which take no dependencies. The factory is one shared
 * instance held in InstanceHolder, but each get call still returns a new UsersHolderFuture.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder.adapter.domain;

import dagger.internal.Factory;

public final class UsersHolderFuture_Factory implements Factory<UsersHolderFuture> {
  @Override
  public UsersHolderFuture get() {
    return newInstance();
  }

  public static UsersHolderFuture_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UsersHolderFuture newInstance() {
    return new UsersHolderFuture();
  }

  private static final class InstanceHolder {
    static final UsersHolderFuture_Factory INSTANCE = new UsersHolderFuture_Factory();
  }
}
