/*
 * Holds a feature name and its value as nullable strings, read by Gson from the JSON keys
 * featureName and value.
 */
package ru.telvolin.vdome.core.backend.models.ext

import com.google.gson.annotations.SerializedName

data class FeatureToggleItem(
    @SerializedName("featureName")
    val featureName: String?,
    @SerializedName("value")
    val value: String?
)
