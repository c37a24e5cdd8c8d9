/*
 * Holds one feature entry parsed from JSON by Gson. The setters are private, so outside code can't
 * assign the fields and their values come from Gson's reflective parsing. equals, hashCode and
 * toString all use the same three fields.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class AuthFeaturesDto {

    @SerializedName("featureName")
    var featureName: FeatureNameDto? = null
    private set

    @SerializedName("enabled")
    var isEnabled: Boolean = false
    private set

    @SerializedName("value")
    var value: String? = null
    private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthFeaturesDto) return false

        if (featureName != other.featureName) return false
        if (isEnabled != other.isEnabled) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 hash, with a null part counting as 0 and Boolean true as 1231.
     * For a null name, enabled set and a null value: 0, then 31*0+1231 = 1231, then 31*1231+0 =
     * 38161.
     */
    override fun hashCode(): Int {
        var result = featureName?.hashCode() ?: 0
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AuthFeaturesDto(featureName=$featureName, isEnabled=$isEnabled, value=$value)"
}
