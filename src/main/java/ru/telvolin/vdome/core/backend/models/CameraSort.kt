package ru.telvolin.vdome.core.backend.models

import com.google.gson.annotations.SerializedName

/**
 * One entry of a stored display order (cameras, doors, elevators): the device id, first is first.
 */
data class CameraSort(
    @SerializedName("id")
    val id: String
)
