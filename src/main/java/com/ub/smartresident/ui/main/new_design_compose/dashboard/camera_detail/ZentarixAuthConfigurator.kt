/*
 * Puts an access token into the application's Invideon SDK and reports whether its network SDK now
 * holds one. A null or blank token returns false at once. The shared network SDK's token is
 * replaced only when a separate Invideon instance derives a non-null token from it.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.content.Context
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.ui.main.root.Invideon

object ZentarixAuthConfigurator {

    fun configure(context: Context, token: String?): Boolean {
        if (token.isNullOrBlank()) return false

        val appContext = context.applicationContext
        val residentApp = appContext as ResidentApp
        
        val invideonSdk =  Invideon(appContext)
        residentApp.invideon.initSdk()
        invideonSdk.setAccessToken(token)
        
        residentApp.invideon.initNetworkSdk()
        val sdkToken = invideonSdk.getAccessToken(token)
        if (sdkToken != null) {
            residentApp.invideon.networkSdk.accessToken = sdkToken
        }
        
        return residentApp.invideon.networkSdk.accessToken != null
    }
}
