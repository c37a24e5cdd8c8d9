/*
 * Creates RegisterCurrentSipAccountImpl, which needs no dependencies, so the factory holds no
 * state.
 */
package com.ub.smartresident.call.interactor;

import dagger.internal.Factory;

public final class RegisterCurrentSipAccountImpl_Factory implements Factory<RegisterCurrentSipAccountImpl> {
  @Override
  public RegisterCurrentSipAccountImpl get() {
    return newInstance();
  }

  /**
   * Returns one shared factory rather than allocating a new one each time, since a stateless
   * factory needs only one copy.
   */
  public static RegisterCurrentSipAccountImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterCurrentSipAccountImpl newInstance() {
    return new RegisterCurrentSipAccountImpl();
  }

  /**
   * The nested holder class defers creating INSTANCE until create first touches it. JVM class
   * initialisation makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final RegisterCurrentSipAccountImpl_Factory INSTANCE = new RegisterCurrentSipAccountImpl_Factory();
  }
}
