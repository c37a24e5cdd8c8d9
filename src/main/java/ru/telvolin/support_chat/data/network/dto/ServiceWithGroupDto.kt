package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * One service of the support config with its group of features.
 */
class ServiceWithGroupDto(
    @SerializedName("serviceName")
    val serviceName: ServiceNameDto?,
    @SerializedName("groupWithFeatures")
    val groupWithFeatures: GroupWithFeaturesDto,
)
