/*
 * Supplies new GetLocalAppVersionImpl objects through Dagger's Factory interface. The object takes
 * no dependencies, so one stateless factory serves every request.
 */
package com.ub.smartresident.interactor.version;

import dagger.internal.Factory;

public final class GetLocalAppVersionImpl_Factory implements Factory<GetLocalAppVersionImpl> {
  @Override
  public GetLocalAppVersionImpl get() {
    return newInstance();
  }

  public static GetLocalAppVersionImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetLocalAppVersionImpl newInstance() {
    return new GetLocalAppVersionImpl();
  }

  /**
   * The holder class delays creating the shared factory until create first runs, and JVM class
   * initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final GetLocalAppVersionImpl_Factory INSTANCE = new GetLocalAppVersionImpl_Factory();
  }
}
