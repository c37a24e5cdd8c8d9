/*
 * Supplies ItemRepositoryStub, which takes no constructor arguments, so create() hands out one
 * shared factory and get() builds a new stub each time.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.repository;

import dagger.internal.Factory;

public final class ItemRepositoryStub_Factory implements Factory<ItemRepositoryStub> {
  @Override
  public ItemRepositoryStub get() {
    return newInstance();
  }

  public static ItemRepositoryStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemRepositoryStub newInstance() {
    return new ItemRepositoryStub();
  }

  /**
   * The holder class is initialised on its first use, which creates the single factory then.
   */
  private static final class InstanceHolder {
    static final ItemRepositoryStub_Factory INSTANCE = new ItemRepositoryStub_Factory();
  }
}
