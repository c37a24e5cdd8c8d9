/*
 * Lists LED colors, each carrying the same lowercase string for Gson serialization and for lookup
 * by value.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

enum class LedColor(val value: String) {
    @SerializedName("red")
    RED("red"),

    @SerializedName("orange")
    ORANGE("orange"),

    @SerializedName("yellow")
    YELLOW("yellow"),

    @SerializedName("green")
    GREEN("green"),

    @SerializedName("blue")
    BLUE("blue"),

    @SerializedName("indigo")
    INDIGO("indigo"),

    @SerializedName("violet")
    VIOLET("violet"),

    @SerializedName("white")
    WHITE("white"),

    @SerializedName("gray")
    GRAY("gray");

    companion object {
        private val map = values().associateBy(LedColor::value)
        /**
         * Returns null for an unmatched string: the keys are the exact lowercase values, so "RED"
         * or "Red" give null.
         */
        fun valueOf(value: String) = map[value]
    }
}
