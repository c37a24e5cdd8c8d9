/*
 * Gson-mapped response with a total count and meter items, both nullable.
 */
package com.ub.smartresident.backend.models.answer.counters

import com.google.gson.annotations.SerializedName

data class CountersListAnswer (
	@SerializedName("count")
	val count: Int?,
	@SerializedName("items")
	val items: List<MeterItem>?
)
