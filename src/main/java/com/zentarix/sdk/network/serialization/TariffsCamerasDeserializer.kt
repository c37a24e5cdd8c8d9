/*
 * Flattens a two-level JSON object, keyed first by server id and then by an inner key, into one
 * list of TariffsCamerasItem objects. Gson's JsonObject keeps insertion order, so items follow the
 * JSON order, server by server.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zentarix.sdk.network.data.v5.CameraTariffObstacle
import com.zentarix.sdk.network.data.v5.TariffsCamerasItem
import com.zentarix.sdk.network.data.v5.TariffsCamerasList

import java.lang.reflect.Type

internal class TariffsCamerasDeserializer : JsonDeserializer<TariffsCamerasList> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): TariffsCamerasList {
        val result = buildList<TariffsCamerasItem> {
            val rootObject = json.asJsonObject

            rootObject.entrySet().forEach { rootEntry ->
                val serverId = rootEntry.key
                // Each value at both levels must be a JSON object; asJsonObject throws for any
                // other element.
                val tariffsObj = rootEntry.value.asJsonObject

                tariffsObj.entrySet().forEach { tariffEntry ->
                    val tariffId = tariffEntry.key
                    val tariffData = tariffEntry.value.asJsonObject

                    // "suitable" must be present and hold only numbers; if it is absent,
                    // getAsJsonArray returns null and the map call fails.
                    val suitable = tariffData
                        .getAsJsonArray("suitable")
                        .map { it.asInt }

                    val obstaclesObj = tariffData.get("obstacles").asJsonObject

                    // Example: {"s1": {"c9": {"suitable": [1, 2], "obstacles": {"3": "x"}}}} gives
                    // serverId "s1", cameraId "c9", ids [1, 2] and one obstacle with short id 3
                    // and reason "x".
                    val item = TariffsCamerasItem(
                        serverId = serverId,
                        cameraId = tariffId,
                        suitableTariffsShortIds = suitable,
                        obstacles = obstaclesObj.toObstaclesList(),
                    )

                    add(item)
                }
            }
        }

        return TariffsCamerasList(list = result)
    }

    private fun JsonObject.toObstaclesList(): List<CameraTariffObstacle>? {
        // An empty "obstacles" object becomes null rather than an empty list.
        if (this.entrySet().isEmpty()) return null

        return this.entrySet().map { (key, value) ->
            CameraTariffObstacle(
                tariffShortId = key.toInt(),
                reason = value.asString,
            )
        }
    }
}
