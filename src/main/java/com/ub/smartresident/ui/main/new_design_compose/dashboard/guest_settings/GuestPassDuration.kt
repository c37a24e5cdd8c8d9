package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

/**
 * Длительность действия гостевого пропуска.
 */
enum class GuestPassDuration(val label: String) {
    /** 1 час */
    HOUR_1("1 час"),

    /** 6 часов */
    HOUR_6("6 часов"),

    /** 12 часов */
    HOUR_12("12 часов")
}
