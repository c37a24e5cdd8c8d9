/*
 * A three-state setting whose lowercase string is used both for Gson serialization and for
 * toString.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

enum class AutoValue(val value: String) {
    @SerializedName("off")
    OFF("off"),

    @SerializedName("on")
    ON("on"),

    @SerializedName("auto")
    AUTO("auto");


    override fun toString(): String {
        return value
    }

    /**
     * AUTO maps to null, so callers can tell it apart from on and off.
     */
    fun toBoolean(): Boolean? {
        return if (this == ON) true
        else if (this == OFF) false
        else null
    }

    fun isOn(): Boolean = toBoolean() == true
}
