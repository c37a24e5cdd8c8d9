/*
 * Wraps a Gson-parsed list reply, giving a count plus the items of type T.
 */
package com.ub.smartresidentworker.backend.models.answer

import com.google.gson.annotations.SerializedName

data class ListResponse<T>(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<T>
)
