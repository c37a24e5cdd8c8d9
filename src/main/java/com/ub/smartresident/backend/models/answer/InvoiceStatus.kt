package com.ub.smartresident.backend.models.answer

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ub.smartresident.R

/**
 * A bill's payment state, with the text and the colour of its badge.
 */
enum class InvoiceStatus(@StringRes val textRes: Int, @ColorRes val colorRes: Int) {
    NOT_PAID(R.string.bill_status_new, R.color.dark_blueberry),
    ON_AUDIT(R.string.bill_status_paid_offline, R.color.dark_banana),
    PAID(R.string.bill_status_paid, R.color.dark_apple)
}
