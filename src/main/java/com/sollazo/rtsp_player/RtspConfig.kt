/*
 * Splits an RTSP URI into host, optional credentials and port once, at construction.
 */
package com.sollazo.rtsp_player

import android.net.Uri

class RtspConfig(val uri: Uri) {

    companion object {
        const val WEBSOCKET_TIMEOUT = 5000
        const val DEFAULT_RTSP_PORT = 554
    }

    data class Credentials(val username: String, val password: String)

    val host: String
    val credentials: Credentials?
    val port: Int

    init {
        host = "${uri.host}"

        val rawUserInfo = uri.userInfo
        // User info "admin:secret" yields Credentials("admin", "secret"); a URI without user info
        // gives null.
        credentials =  if (rawUserInfo!=null) {
            val userInfo = rawUserInfo.split(":")
            // User info without a password yields an empty password
            Credentials(userInfo[0], userInfo.getOrElse(1) { "" })
        } else null

        port = if (uri.port>0) uri.port else DEFAULT_RTSP_PORT

    }
}
