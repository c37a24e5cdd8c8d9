/*
 * Holds the app version text shown on the about screen, empty by default.
 */
package com.ub.smartresident.ui.chains.about

data class AboutState(
    val version: String = "",
)
