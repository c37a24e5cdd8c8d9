/*
 * Groups three compile-time string constants, one for each favorite tab kind.
 */
package com.ub.smartresident.ui.main.favoriteSettings

object FavoriteTab {
    const val ACCESS_POINTS = "access_points"
    const val DRIVE_POINTS = "drive_points"
    const val CAMERAS = "cameras"
}
