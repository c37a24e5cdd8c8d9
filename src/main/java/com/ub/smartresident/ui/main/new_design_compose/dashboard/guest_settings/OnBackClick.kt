/*
 * Forwards a back click as a GoBack side effect and leaves state untouched.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<GuestSettingsState, GuestSettingsSideEffect>.onBackClick() {
    postSideEffect(GuestSettingsSideEffect.GoBack)
}
