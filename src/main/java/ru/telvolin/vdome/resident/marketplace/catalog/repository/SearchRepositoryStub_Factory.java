/*
 * Supplies SearchRepositoryStub, which has no dependencies, sharing one factory object through the
 * holder class while building a new stub for each get().
 */
package ru.telvolin.vdome.resident.marketplace.catalog.repository;

import dagger.internal.Factory;

public final class SearchRepositoryStub_Factory implements Factory<SearchRepositoryStub> {
  @Override
  public SearchRepositoryStub get() {
    return newInstance();
  }

  public static SearchRepositoryStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchRepositoryStub newInstance() {
    return new SearchRepositoryStub();
  }

  /**
   * The JVM runs this initialiser lazily and only once.
   */
  private static final class InstanceHolder {
    static final SearchRepositoryStub_Factory INSTANCE = new SearchRepositoryStub_Factory();
  }
}
