/*
 * Reports whether a store details page exists for a package name. It requests the page over HTTPS
 * on the IO dispatcher and treats only status 200 as present.
 */
package ru.telvolin.push.utils

import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlayMarketAppChecker {

    companion object {
        private const val SUCCESS_CODE = 200
    }

    suspend fun checkPackageExists(packageName: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            val myUrl = URL("https://play.google.com/store/apps/details?id=$packageName")
            val connection = myUrl.openConnection() as HttpsURLConnection
            // Reading responseCode sends the request, and any other status gives false.
            val responseCode = connection.responseCode
            connection.disconnect()
            if (responseCode == SUCCESS_CODE)
                true
            else
                false
        } catch (e: Exception) {
            // URL, network or cast failures are printed and reported as absent instead of thrown.
            e.printStackTrace()
            false
        }
    }
}
