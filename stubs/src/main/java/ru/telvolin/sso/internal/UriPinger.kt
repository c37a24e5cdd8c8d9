// Stand-in for the sign-in SDK's missing internal UriPinger.
package ru.telvolin.sso.internal

import android.content.Context
import android.net.Uri

class UriPinger(val context: Context) {
    /** True when the SDK's provider at this authority answers a query. */
    fun ping(authority: String): Boolean = try {
        context.contentResolver.query(Uri.parse("content://$authority/ping"), null, null, null, null)?.use { true } ?: false
    } catch (e: Exception) {
        false
    }
}
