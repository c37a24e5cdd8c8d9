/*
 * One feature name with an optional value, serialized into the supportedFeatures list of the
 * authentication message.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class EnabledFeatureDto constructor(
    @SerializedName("featureName")
    private val featureName: String,
    @SerializedName("value")
    private val value: String?,
)
