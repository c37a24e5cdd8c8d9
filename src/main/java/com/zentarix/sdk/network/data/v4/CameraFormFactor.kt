/*
 * Lists camera housing shapes. Each constant carries its wire string for Gson and for toString.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

enum class CameraFormFactor(val value: String) {
    @SerializedName("home")
    HOME("home"),

    @SerializedName("bullet")
    BULLET("bullet"),

    @SerializedName("cupola")
    CUPOLA("cupola");

    override fun toString(): String {
        return value
    }

    companion object {
        private val map = entries.associateBy(CameraFormFactor::value)
        /**
         * Looks up a constant by its wire string through the map, so "bullet" gives BULLET and any
         * unlisted string gives null.
         */
        fun valueOf(value: String) = map[value]
    }
}
