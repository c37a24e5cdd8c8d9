/*
 * Dagger factory for LoggerImpl, with no dependencies. create() always returns the single factory
 * in InstanceHolder, and each get() makes a new LoggerImpl.
 */
package com.ub.smartresident.core.utils;

import dagger.internal.Factory;

public final class LoggerImpl_Factory implements Factory<LoggerImpl> {
  @Override
  public LoggerImpl get() {
    return newInstance();
  }

  public static LoggerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggerImpl newInstance() {
    return new LoggerImpl();
  }

  private static final class InstanceHolder {
    static final LoggerImpl_Factory INSTANCE = new LoggerImpl_Factory();
  }
}
