/*
 * Shared constants: the name the WebView bridge is registered under, plus three action names.
 */
package com.ub.smartresident.ui.main.new_design_compose.subscription_center

object SubscriptionCenterContract {
    const val BRIDGE_NAME = "AndroidBridge"
    const val ACTION_CLOSE = "close"
    const val ACTION_SUBSCRIBE = "subscribe"
    const val ACTION_SESSION_EXPIRED = "session_expired"
}
