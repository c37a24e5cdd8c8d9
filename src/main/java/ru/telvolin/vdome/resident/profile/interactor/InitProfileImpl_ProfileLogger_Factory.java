/*
 * Supplies ProfileLogger objects for Dagger; the factory needs no inputs, so create returns one
 * shared instance held lazily in InstanceHolder, while each get or newInstance call still builds a
 * new logger.
 */
package ru.telvolin.vdome.resident.profile.interactor;

import dagger.internal.Factory;

public final class InitProfileImpl_ProfileLogger_Factory implements Factory<InitProfileImpl.ProfileLogger> {
  @Override
  public InitProfileImpl.ProfileLogger get() {
    return newInstance();
  }

  public static InitProfileImpl_ProfileLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitProfileImpl.ProfileLogger newInstance() {
    return new InitProfileImpl.ProfileLogger();
  }

  private static final class InstanceHolder {
    static final InitProfileImpl_ProfileLogger_Factory INSTANCE = new InitProfileImpl_ProfileLogger_Factory();
  }
}
