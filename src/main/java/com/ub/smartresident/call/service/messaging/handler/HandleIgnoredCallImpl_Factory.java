/*
 * Hands Dagger a new HandleIgnoredCallImpl on each get() call, through one shared factory
 * instance.
 */
package com.ub.smartresident.call.service.messaging.handler;

import dagger.internal.Factory;

public final class HandleIgnoredCallImpl_Factory implements Factory<HandleIgnoredCallImpl> {
  @Override
  public HandleIgnoredCallImpl get() {
    return newInstance();
  }

  public static HandleIgnoredCallImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HandleIgnoredCallImpl newInstance() {
    return new HandleIgnoredCallImpl();
  }

  /**
   * The holder class is initialised on the first create() call, and JVM class loading makes that
   * one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    static final HandleIgnoredCallImpl_Factory INSTANCE = new HandleIgnoredCallImpl_Factory();
  }
}
