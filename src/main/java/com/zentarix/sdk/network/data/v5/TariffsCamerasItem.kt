/*
 * Links one camera on one server to suitable tariff short ids and any obstacles.
 */
package com.zentarix.sdk.network.data.v5

data class TariffsCamerasItem(
    val serverId: String,
    val cameraId: String,
    val suitableTariffsShortIds: List<Int>,
    val obstacles: List<CameraTariffObstacle>?
)
