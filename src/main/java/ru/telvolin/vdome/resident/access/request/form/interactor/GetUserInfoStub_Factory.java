/*
 * Hands out new GetUserInfoStub objects, which take no constructor arguments, from one shared
 * factory.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor;

import dagger.internal.Factory;

public final class GetUserInfoStub_Factory implements Factory<GetUserInfoStub> {
  @Override
  public GetUserInfoStub get() {
    return newInstance();
  }

  public static GetUserInfoStub_Factory create() {
    // Every create() call returns the same lazily initialised factory instance.
    return InstanceHolder.INSTANCE;
  }

  public static GetUserInfoStub newInstance() {
    return new GetUserInfoStub();
  }

  private static final class InstanceHolder {
    static final GetUserInfoStub_Factory INSTANCE = new GetUserInfoStub_Factory();
  }
}
