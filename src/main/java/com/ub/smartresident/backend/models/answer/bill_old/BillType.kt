/*
 * Maps the JSON status strings NEW, PAID and PAID_OFFLINE to bill states, and pairs each state
 * with a string resource for its label and a color resource.
 */
package com.ub.smartresident.backend.models.answer.bill_old

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.R

enum class BillType(val textRes: Int, val colorRes: Int) {
    @SerializedName("NEW")
    NEW(R.string.bill_status_new, R.color.dark_blueberry),
    @SerializedName("PAID")
    PAID(R.string.bill_status_paid, R.color.dark_apple),
    @SerializedName("PAID_OFFLINE")
    PAID_OFFLINE(R.string.bill_status_paid_offline, R.color.dark_banana)
}
