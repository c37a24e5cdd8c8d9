package veg.mediacapture.sdk.api;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Network helpers of the capture SDK.
 */
public class Utils {

    /** The first address of this device that is no loopback, IPv4 or IPv6 as asked; "" when there is none. */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) continue;
                    boolean isIPv4 = addr instanceof Inet4Address;
                    if (useIPv4 == isIPv4) {
                        String host = addr.getHostAddress();
                        int zone = host.indexOf('%');
                        return (isIPv4 || zone < 0) ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no network interfaces
        }
        return "";
    }
}
