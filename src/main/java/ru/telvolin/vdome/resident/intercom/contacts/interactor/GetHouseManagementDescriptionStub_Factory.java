/*
 * Supplies GetHouseManagementDescriptionStub, which takes no dependencies. create always returns
 * one shared factory, yet each get still builds a new stub.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor;

import dagger.internal.Factory;

public final class GetHouseManagementDescriptionStub_Factory implements Factory<GetHouseManagementDescriptionStub> {
  @Override
  public GetHouseManagementDescriptionStub get() {
    return newInstance();
  }

  public static GetHouseManagementDescriptionStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetHouseManagementDescriptionStub newInstance() {
    return new GetHouseManagementDescriptionStub();
  }

  /**
   * Holding the shared factory in a nested class defers its creation until create first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final GetHouseManagementDescriptionStub_Factory INSTANCE = new GetHouseManagementDescriptionStub_Factory();
  }
}
