/*
 * Supplies GetIntercomManagementDescriptionStub without dependencies. create returns a single
 * factory instance shared by all callers, while each get constructs a new stub.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor;

import dagger.internal.Factory;

public final class GetIntercomManagementDescriptionStub_Factory implements Factory<GetIntercomManagementDescriptionStub> {
  @Override
  public GetIntercomManagementDescriptionStub get() {
    return newInstance();
  }

  public static GetIntercomManagementDescriptionStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetIntercomManagementDescriptionStub newInstance() {
    return new GetIntercomManagementDescriptionStub();
  }

  /**
   * INSTANCE is created only when this holder class is first used, which happens on the first call
   * to create.
   */
  private static final class InstanceHolder {
    static final GetIntercomManagementDescriptionStub_Factory INSTANCE = new GetIntercomManagementDescriptionStub_Factory();
  }
}
