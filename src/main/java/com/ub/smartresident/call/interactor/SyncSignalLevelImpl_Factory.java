/*
 * Supplies SyncSignalLevelImpl objects to the Dagger graph from four providers kept by create.
 * Each get() resolves the cellular signal level source, the repository, the RemoteCallApi and the
 * logger, then passes them in that order to newInstance, which invokes the constructor.
 * RemoteCallApi is the type nested in CallRepositoryImpl, not a standalone class.
 */
package com.ub.smartresident.call.interactor;

import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.call.repository.CallRepositoryImpl.RemoteCallApi;
import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncSignalLevelImpl_Factory implements Factory<SyncSignalLevelImpl> {
  private final Provider<GetCellularSignalLevel> getCellularSignalLevelProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<RemoteCallApi> remoteCallApiProvider;

  private final Provider<Logger> loggerProvider;

  private SyncSignalLevelImpl_Factory(Provider<GetCellularSignalLevel> getCellularSignalLevelProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<RemoteCallApi> remoteCallApiProvider, Provider<Logger> loggerProvider) {
    this.getCellularSignalLevelProvider = getCellularSignalLevelProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.remoteCallApiProvider = remoteCallApiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SyncSignalLevelImpl get() {
    // Arguments are evaluated left to right, so an exception from one provider stops the later
    // providers from being asked and leaves no instance built.
    return newInstance(getCellularSignalLevelProvider.get(), callRepositoryProvider.get(), remoteCallApiProvider.get(), loggerProvider.get());
  }

  public static SyncSignalLevelImpl_Factory create(
      Provider<GetCellularSignalLevel> getCellularSignalLevelProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<RemoteCallApi> remoteCallApiProvider, Provider<Logger> loggerProvider) {
    return new SyncSignalLevelImpl_Factory(getCellularSignalLevelProvider, callRepositoryProvider, remoteCallApiProvider, loggerProvider);
  }

  /**
   * Static so callers holding ready values can build the object without any providers.
   */
  public static SyncSignalLevelImpl newInstance(GetCellularSignalLevel getCellularSignalLevel,
      CallRepository callRepository, RemoteCallApi remoteCallApi, Logger logger) {
    return new SyncSignalLevelImpl(getCellularSignalLevel, callRepository, remoteCallApi, logger);
  }
}
