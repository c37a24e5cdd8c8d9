package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of the config server's answer: the services on offer.
 */
class SupportConfigDto(
    @SerializedName("services")
    val services: List<ServiceWithGroupDto>,
)
