package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.R
import com.ub.smartresident.data.model.EquipmentAlias

/**
 * Known equipment tab types shown on the dashboard.
 */
object EquipmentTab {
    const val FAVORITES = "favorites"
    const val CAMERAS = "camera"
    const val ACCESS_POINTS = "accessPoint"
    const val DRIVE_POINTS = "drivePoint"
    /**
     * Has a display name but is absent from ORDERED_ALIASES, so it sorts ahead of favorites.
     */
    const val ELEVATORS = "elevators"

    /** String resource ID for the display name, or null for unknown types. */
    fun displayNameRes(alias: String): Int? = DISPLAY_NAME_RES[alias]

    /** The alias itself if it is a known tab type, or null otherwise. */
    fun fromAlias(alias: String): String? =
        if (alias in DISPLAY_NAME_RES) alias else null

    /**
     * Comes from EquipmentAlias, not DISPLAY_NAME_RES; fromAlias and displayNameRes recognise only
     * the five constants above.
     */
    val ALL_ALIASES: Set<String> = EquipmentAlias.CANONICAL_ALIASES

    /** Preferred ordering of tab aliases. */
    val ORDERED_ALIASES: List<String> = listOf(FAVORITES, CAMERAS, ACCESS_POINTS, DRIVE_POINTS)

    /** Alias → display name resource. */
    private val DISPLAY_NAME_RES: Map<String, Int> = mapOf(
        FAVORITES to R.string.dashboard_tab_favorites,
        CAMERAS to R.string.dashboard_tab_cameras,
        ACCESS_POINTS to R.string.dashboard_tab_access_points,
        DRIVE_POINTS to R.string.dashboard_tab_drive_points,
        ELEVATORS to R.string.dashboard_tab_elevators,
    )
}
