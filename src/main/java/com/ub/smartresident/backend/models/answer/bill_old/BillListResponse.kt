/*
 * Holds the count and the BillItem entries that Gson parses from a JSON bill list reply.
 */
package com.ub.smartresident.backend.models.answer.bill_old

import com.google.gson.annotations.SerializedName

class BillListResponse {
    @SerializedName("count")
    var count: Long = 0
    @SerializedName("items")
    var items: List<BillItem> = mutableListOf()
}
