/*
 * Device helpers: a fixed list of file paths where an su binary or the Superuser app is often
 * found, and a mapping from a TelephonyManager network type code to a generation label. The
 * mapping returns null for a null code and for any code outside its lists, so callers must handle
 * a null result.
 */
package ru.telvolin.analytics.sdk2;

import android.telephony.TelephonyManager;

/**
 * Device helpers.
 */
public final class DeviceInfo {

    /** Paths where an su binary or the Superuser app is commonly found. */
    public static final String[] rootBinaryPaths = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
    };

    /**
     * Determine network generation string from network type; null when unknown.
     */
    public static String getNetworkGeneration(Integer networkType) {
        // Comparing the Integer below would unbox it and throw NullPointerException on null, so
        // null is handled first.
        if (networkType == null) {
            return null;
        }
        // Groups are tested in the order 2G, 3G, 4G, 5G. Each code appears in only one group, so
        // this order does not change the result.
        if (networkType == TelephonyManager.NETWORK_TYPE_GPRS
                || networkType == TelephonyManager.NETWORK_TYPE_EDGE
                || networkType == TelephonyManager.NETWORK_TYPE_CDMA
                || networkType == TelephonyManager.NETWORK_TYPE_1xRTT
                || networkType == TelephonyManager.NETWORK_TYPE_IDEN
                || networkType == TelephonyManager.NETWORK_TYPE_GSM) {
            return "2G";
        } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS
                || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0
                || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A
                || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                || networkType == TelephonyManager.NETWORK_TYPE_HSUPA
                || networkType == TelephonyManager.NETWORK_TYPE_HSPA
                || networkType == TelephonyManager.NETWORK_TYPE_EVDO_B
                || networkType == TelephonyManager.NETWORK_TYPE_EHRPD
                || networkType == TelephonyManager.NETWORK_TYPE_HSPAP
                || networkType == TelephonyManager.NETWORK_TYPE_TD_SCDMA) {
            return "3G";
        } else if (networkType == TelephonyManager.NETWORK_TYPE_LTE
                || networkType == TelephonyManager.NETWORK_TYPE_IWLAN
                || networkType == 19 /* LTE carrier aggregation */) {
            return "4G";
        } else if (networkType == 20 /* TelephonyManager.NETWORK_TYPE_NR */) {
            // Code 20 is matched by its raw number rather than through a named constant.
            return "5G";
        }
        // Reached for NETWORK_TYPE_UNKNOWN (0) and for any code not listed above. No fallback
        // label is given.
        return null;
    }

}
