/*
 * Carries only a category id, read from JSON by Gson, with no alias, name or icon.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

data class CategoryX(
    @SerializedName("id")
    val id: String?
)
