package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

/**
 * Тип цели для гостевого пропуска: гость/автомобиль.
 */
enum class GuestPassTarget {
    /** Гость */
    GUEST,

    /** Автомобиль */
    CAR
}
