/*
 * Describes an event category by alias, id and name. Because icon is typed Any?, Gson fills it
 * with a generic JSON value such as a map, list, string or number.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("icon")
    val icon: Any?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
