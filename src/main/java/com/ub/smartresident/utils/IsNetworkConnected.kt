/*
 * Reports whether the active network runs over cellular or Wi-Fi.
 */
package com.ub.smartresident.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun Context?.isNetworkConnected(): Boolean {
    val cm = this?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val cap = cm.getNetworkCapabilities(cm.activeNetwork)
    // No active network gives null capabilities and so false; other transports, such as Ethernet,
    // also give false.
    return cap?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true || cap?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}
