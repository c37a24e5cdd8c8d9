/*
 * Assembles IsAppUpdateRequiredImpl for Dagger from two collaborators, a local-version reader and
 * a remote-version reader. create only stores the two providers, and nothing is resolved until get
 * runs. newInstance lets callers build the object directly from dependencies they already hold.
 */
package com.ub.smartresident.interactor.version;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsAppUpdateRequiredImpl_Factory implements Factory<IsAppUpdateRequiredImpl> {
  private final Provider<GetLocalAppVersion> getLocalAppVersionProvider;

  private final Provider<GetRemoteAppVersion> getRemoteAppVersionProvider;

  private IsAppUpdateRequiredImpl_Factory(
      Provider<GetLocalAppVersion> getLocalAppVersionProvider,
      Provider<GetRemoteAppVersion> getRemoteAppVersionProvider) {
    this.getLocalAppVersionProvider = getLocalAppVersionProvider;
    this.getRemoteAppVersionProvider = getRemoteAppVersionProvider;
  }

  @Override
  public IsAppUpdateRequiredImpl get() {
    // Both providers are asked on every get, the local one first. Each returned object holds
    // whatever instances those providers hand out at that moment.
    return newInstance(getLocalAppVersionProvider.get(), getRemoteAppVersionProvider.get());
  }

  public static IsAppUpdateRequiredImpl_Factory create(
      Provider<GetLocalAppVersion> getLocalAppVersionProvider,
      Provider<GetRemoteAppVersion> getRemoteAppVersionProvider) {
    return new IsAppUpdateRequiredImpl_Factory(getLocalAppVersionProvider, getRemoteAppVersionProvider);
  }

  public static IsAppUpdateRequiredImpl newInstance(GetLocalAppVersion getLocalAppVersion,
      GetRemoteAppVersion getRemoteAppVersion) {
    return new IsAppUpdateRequiredImpl(getLocalAppVersion, getRemoteAppVersion);
  }
}
