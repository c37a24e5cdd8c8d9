/*
 * Supplies CatalogRepositoryStub, which has no dependencies; create() always returns the single
 * holder instance, while get() and newInstance() build a new stub on every call.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.repository;

import dagger.internal.Factory;

public final class CatalogRepositoryStub_Factory implements Factory<CatalogRepositoryStub> {
  @Override
  public CatalogRepositoryStub get() {
    return newInstance();
  }

  public static CatalogRepositoryStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogRepositoryStub newInstance() {
    return new CatalogRepositoryStub();
  }

  /**
   * Initialised once, on the first use of create().
   */
  private static final class InstanceHolder {
    static final CatalogRepositoryStub_Factory INSTANCE = new CatalogRepositoryStub_Factory();
  }
}
