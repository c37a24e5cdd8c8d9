/*
 * Builds an IncomingCallServiceDelegate for Dagger around a SyncSignalLevel interactor, pulled
 * from its provider on each get(). IncomingCallService calls syncSignalLevel on this delegate
 * after the SIP account registers.
 */
package com.ub.smartresident.call.service;

import com.ub.smartresident.call.interactor.SyncSignalLevel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IncomingCallServiceDelegate_Factory implements Factory<IncomingCallServiceDelegate> {
  private final Provider<SyncSignalLevel> doSyncSignalLevelProvider;

  private IncomingCallServiceDelegate_Factory(
      Provider<SyncSignalLevel> doSyncSignalLevelProvider) {
    this.doSyncSignalLevelProvider = doSyncSignalLevelProvider;
  }

  @Override
  public IncomingCallServiceDelegate get() {
    return newInstance(doSyncSignalLevelProvider.get());
  }

  public static IncomingCallServiceDelegate_Factory create(
      Provider<SyncSignalLevel> doSyncSignalLevelProvider) {
    return new IncomingCallServiceDelegate_Factory(doSyncSignalLevelProvider);
  }

  public static IncomingCallServiceDelegate newInstance(SyncSignalLevel doSyncSignalLevel) {
    return new IncomingCallServiceDelegate(doSyncSignalLevel);
  }
}
