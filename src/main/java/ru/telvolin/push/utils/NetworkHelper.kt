/*
 * Answers two device questions from a Context: whether the active network has validated internet
 * access, and which packages can open a generic https link.
 */
package ru.telvolin.push.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import java.util.UUID

class NetworkHelper {

    companion object {
        fun isDeviceOnline(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // No active network gives null capabilities and false. INTERNET alone is not enough;
            // the system must also have validated the connection.
            return capabilities != null
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        fun getInstalledBrowsers(context: Context): Set<String> =
            context.packageManager
                .run {
                    // random host so that only generic browsers resolve the intent
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://${UUID.randomUUID()}.${UUID.randomUUID()}"))
                    // Android 13 and later take the ResolveInfoFlags overload. MATCH_ALL asks for
                    // every matching activity instead of the default filtered list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong()))
                    else
                        queryIntentActivities(intent, PackageManager.MATCH_ALL)
                }.map {
                    // The names are lowercased and collected into a set, so a package with several
                    // matching activities appears once.
                    it.activityInfo.packageName.lowercase()
                }.toSet()
    }
}
