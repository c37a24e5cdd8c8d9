/*
 * Fills a DeviceInfoPayload when a result arrives: vpnConnected comes from the NetworkStateChecker
 * and networkType from the NetworkTypeProvider, overwriting any values already in the payload.
 */
package ru.telvolin.sso.internal;

public final class ConfigInjector implements SsoResultListener {
  public final NetworkStateChecker primarySource;
  public final NetworkTypeProvider fallbackSource;

  public ConfigInjector(NetworkStateChecker vpnStateProvider, NetworkTypeProvider networkTypeProvider) {
    super();
    primarySource = vpnStateProvider;
    fallbackSource = networkTypeProvider;
  }

  @Override
  public final void onResult(DeviceInfoPayload payload) {
    payload.vpnConnected = primarySource.isVpnConnected();
    payload.networkType = fallbackSource.getNetworkType();
  }
}
