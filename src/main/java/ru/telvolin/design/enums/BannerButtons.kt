/*
 * Button layouts for a banner, resolved from an integer by ordinal.
 */
package ru.telvolin.design.enums

enum class BannerButtons {
    YES_NO,
    ACTION_ONLY,
    ACTION_WITH_CANCEL;

    companion object {
        /**
         * Branches are tested in order; an unknown integer yields ACTION_ONLY, not the first
         * entry.
         */
        fun valueOf(value: Int) =
            when (value) {
                YES_NO.ordinal -> YES_NO
                ACTION_ONLY.ordinal -> ACTION_ONLY
                ACTION_WITH_CANCEL.ordinal -> ACTION_WITH_CANCEL
                else -> ACTION_ONLY
            }
    }
}
