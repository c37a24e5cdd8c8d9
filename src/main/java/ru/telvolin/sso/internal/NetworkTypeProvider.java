/*
 * Reports the active network's transport as a short label: "wifi", "ethernet", "mobile", or "-"
 * when there is no active network, no capabilities, or another transport.
 */
package ru.telvolin.sso.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkTypeProvider {
    public final ConnectivityManager connectivityManager;

    public NetworkTypeProvider(Context context) {
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name, and the result is cast to
        // ConnectivityManager.
        Object systemService = context.getSystemService("connectivity");
        this.connectivityManager = (ConnectivityManager) systemService;
    }

    public final String getNetworkType() {
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return "-";
        }
        NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return "-";
        }
        // Transports 1, 3 and 0 are the NetworkCapabilities constants for Wi-Fi, Ethernet and
        // cellular, checked in that order. A network reporting both Wi-Fi and cellular therefore
        // yields "wifi".
        return networkCapabilities.hasTransport(1) ? "wifi" : networkCapabilities.hasTransport(3) ? "ethernet" : networkCapabilities.hasTransport(0) ? "mobile" : "-";
    }
}
