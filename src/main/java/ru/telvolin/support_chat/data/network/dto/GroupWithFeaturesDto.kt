/*
 * Wraps the list of auth features parsed from JSON under the key auth. The list has a private
 * setter and stays null when the key is missing.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class GroupWithFeaturesDto {

    @SerializedName("auth")
    var authFeatures: List<AuthFeaturesDto>? = null
    private set

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is GroupWithFeaturesDto) {
            return false
        }

        if (authFeatures != other.authFeatures) return false

        return true

    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null list. A non-null list hashes from its
     * AuthFeaturesDto elements, which matches equals.
     */
    override fun hashCode(): Int {
        return authFeatures.hashCode()
    }

    override fun toString(): String {
        return "GroupWithFeaturesDto(authFeatures=$authFeatures)"
    }


}
