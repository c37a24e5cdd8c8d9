package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

/**
 * Способ открытия для гостевого пропуска.
 */
enum class GuestPassOpenMethod {
    /** Ссылка */
    LINK,

    /** PIN-код */
    PIN_CODE,

    /** QR-код */
    QR_CODE,

    /** Авто */
    AUTO
}
