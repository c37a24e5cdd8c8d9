/*
 * Holds the valueList array of a JSON reply as ValueList entries, which is empty by default.
 */
package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName

data class Values(@SerializedName("valueList") var valueList: List<ValueList> = emptyList())
