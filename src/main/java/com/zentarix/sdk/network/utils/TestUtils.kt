/*
 * Detects a Robolectric run from the build fingerprint and renders a NetworkCall's request as a
 * curl command line.
 */
package com.zentarix.sdk.network.utils

import android.os.Build
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.isAuthRequired
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

/**
 * Evaluated once, when this file's class is initialized.
 */
private val isTestRun = "robolectric" == Build.FINGERPRINT

fun isTestRun() = isTestRun

/**
 * Returns CURL representation of [NetworkCall]
 */
@Throws(IOException::class)
fun toCurl(call: NetworkCall<*>?, token: String? = null): String {
    // A null call gives an empty string.
    call ?: return ""
    val res = StringBuilder()
    res.append("curl -X ")
    with(call.request()) {
        res.append(method)
        res.append(" ")
        // The token is added as access_token only when it is given and isAuthRequired holds for
        // the request.
        val preparedUrl = if (token == null || !isAuthRequired()) {
            url
        } else {
            url.newBuilder()
                .addQueryParameter("access_token", token)
                .build()
        }
        res.append(preparedUrl.toString())
        body?.let {
            val buf = Buffer()
            it.writeTo(buf)
            res.append(" -d '${buf.readString(Charset.defaultCharset())}'")
        }
        // Each header name appears once as -H 'name:value', using the last value when the name
        // repeats.
        headers
            .takeIf { it.size != 0 }
            ?.names()
            ?.map {
                it to this@with.headers.get(it)
            }
            ?.forEach {
                res.append(" -H '${it.first}:${it.second}'")
            }
    }

    return res.toString()
}
