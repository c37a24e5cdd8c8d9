/*
 * One-shot commands from the view model to the fragment: load a URL, run a script, close, or
 * report an error.
 */
package com.ub.smartresident.ui.main.new_design_compose.subscription_center

sealed interface SubscriptionCenterSideEffect {
    data class LoadUrl(val url: String) : SubscriptionCenterSideEffect
    data class EvaluateJs(val script: String) : SubscriptionCenterSideEffect
    object Close : SubscriptionCenterSideEffect
    data class ShowError(val message: String) : SubscriptionCenterSideEffect
}
