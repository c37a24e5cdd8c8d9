/*
 * Reports whether the device's active network uses a VPN transport, using the ConnectivityManager
 * fetched once at construction.
 */
package ru.telvolin.sso.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateChecker {
    public final ConnectivityManager connectivityManager;

    public NetworkStateChecker(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Проверяет, подключен ли VPN-туннель.
     * Возвращает true, false или null (нет активной сети или её параметров).
     */
    public final Boolean isVpnConnected() {
        Network network = connectivityManager.getActiveNetwork();
        // Null means unknown rather than false, for example when the device is offline.
        if (network == null) {
            return null;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return null;
        }
        // True only when the active network's capabilities include the VPN transport.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
