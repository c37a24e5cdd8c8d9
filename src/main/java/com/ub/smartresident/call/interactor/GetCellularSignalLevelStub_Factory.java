package com.ub.smartresident.call.interactor;

import dagger.internal.Factory;

public final class GetCellularSignalLevelStub_Factory implements Factory<GetCellularSignalLevelStub> {
  @Override
  public GetCellularSignalLevelStub get() {
    return newInstance();
  }

  public static GetCellularSignalLevelStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCellularSignalLevelStub newInstance() {
    return new GetCellularSignalLevelStub();
  }

  private static final class InstanceHolder {
    static final GetCellularSignalLevelStub_Factory INSTANCE = new GetCellularSignalLevelStub_Factory();
  }
}
