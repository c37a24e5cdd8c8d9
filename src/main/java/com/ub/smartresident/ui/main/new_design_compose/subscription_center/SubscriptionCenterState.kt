/*
 * Screen state for the subscription center: an optional page URL, null until known, and a loading
 * flag that starts true.
 */
package com.ub.smartresident.ui.main.new_design_compose.subscription_center

data class SubscriptionCenterState(
    val url: String? = null,
    val isLoading: Boolean = true
)
