/*
 * Collects device diagnostics as strings: model name, cellular generation, Wi-Fi network name,
 * battery percent, time-zone offset and free storage. Instance members read Android system
 * services through the given context, and return null when a needed runtime permission is missing
 * or the connection does not fit. The companion functions need no context.
 */
package ru.telvolin.support_chat

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.Manifest.permission.READ_BASIC_PHONE_STATE
import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import java.util.Locale
import java.util.TimeZone

internal class DeviceInfoProvider(
    private val context: Context,
    connectionStateMonitor: NetworkStateMonitor
) {
    val connectionState = connectionStateMonitor.connectionType
    /**
     * Evaluated once at construction, so later changes in connectionState do not alter it. It
     * keeps only CELLULAR or WIFI and is null otherwise.
     */
    val networkType = if (connectionState.value == NetworkType.CELLULAR || connectionState.value == NetworkType.WIFI) {
        connectionState.value
    } else {
        null
    }

    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER.toString()
            val model = Build.MODEL.toString()
            // Avoids repeating the maker, with a case-sensitive check: manufacturer "Acme" with
            // model "Acme X1" gives "Acme X1", and model "X1" also gives "Acme X1".
            return if (model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }

    fun getDataNetworkGeneration(): String? {
        // Returns null only when both phone-state permissions are denied; either one is enough to
        // query the telephony service.
        if (ActivityCompat.checkSelfPermission(
                context,
                READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context,
                READ_BASIC_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only a CELLULAR connection reads the data network type. Every other state gives null,
        // and unlisted radio types give "Unknown".
        return when (connectionState.value) {
            NetworkType.WIFI, NetworkType.OFFLINE, NetworkType.OTHER,
            NetworkType.INITIAL, NetworkType.NOT_CONNECTED, NetworkType.NO_INTERNET -> null
            NetworkType.CELLULAR -> {
                when (telephonyManager.dataNetworkType) {
                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                    -> "2G"

                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    -> "3G"

                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"

                    TelephonyManager.NETWORK_TYPE_NR -> "5G"

                    else -> "Unknown"
                }
            }
        }
    }

    fun getWifiSsid(): String? {
        // Unlike the phone-state check, all three permissions must be granted or the method
        // returns null.
        if (ActivityCompat.checkSelfPermission(
                context,
                ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                context,
                ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                context,
                ACCESS_WIFI_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // The SSID is read only after association has completed. Surrounding quotes are stripped,
        // and an empty result becomes null.
        if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            val ssid = wifiInfo.ssid
            val result = ssid.replace("\"", "")
            return result.ifEmpty { null }
        }
        return null
    }

    fun getBatteryLevel(): String {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Capacity is the integer charge percent, returned as decimal text such as "87".
        val status = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        return status.toString()
    }

    companion object {
        fun getTimeZoneOffset(): String {
            val tz = TimeZone.getDefault()
            val offset = tz.rawOffset
            // rawOffset excludes daylight saving. Hours come from integer division and minutes
            // from the remainder, so +19800000 ms gives "UTC+5:30".
            val origin = offset / 3600000
            val offsetHh = Math.abs(offset % 3600000 / 60000)
            return String.format(Locale.getDefault(), "UTC%+d:%02d", origin, offsetHh)
        }

        // Free space on the data partition, in MB below one gigabyte, else in GB, with one decimal digit
        fun getAvailableStorage(): String {
            val statFs = StatFs(Environment.getDataDirectory().path)
            val availableBytes = statFs.availableBytes
            // Counts whole gigabytes, truncated; a value below 1 selects the MB branch.
            val availableSize = availableBytes / (1024 * 1024 * 1024)
            return if (availableSize < 1) {
                // The digit after the point is the truncated tenth of the remainder. For 524550144
                // bytes, that is 500 MB plus 262144 bytes, and 262144*10/1048576 = 2, giving
                // "500.2 MB". For 1610612736 bytes, the result is "1.5 GB".
                val mbSize = availableBytes / (1024 * 1024)
                "$mbSize.${availableBytes % (1024 * 1024) * 10 / (1024 * 1024)} MB"
            } else {
                "$availableSize.${availableBytes % (1024 * 1024 * 1024) * 10 / (1024 * 1024 * 1024)} GB"
            }
        }
    }
}
