/*
 * Gson-mapped paging counters: current page, page count, items per page and total, each nullable.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

/**
 * A JSON key that is absent leaves its property null.
 */
data class Metadata(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("pageCount")
    val pageCount: Int?,
    @SerializedName("perPage")
    val perPage: Int?,
    @SerializedName("total")
    val total: Int?
)
