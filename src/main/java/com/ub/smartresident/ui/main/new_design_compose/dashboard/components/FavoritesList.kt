/*
 * Renders the dashboard favorites as a vertical column of cards, followed by an edit button. Each
 * FavoriteItemDto is matched by category against the live camera, access point and drive point
 * lists passed in. When no live entry matches, the favorite's own loosely typed data map is turned
 * into a CameraItem or AccessPointItem so a card can still be drawn. The private converters read
 * that map through safe casts and skip or default values of the wrong type instead of throwing.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ub.smartresident.R
import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.model.CameraIntercomInfo
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.model.CameraZentarixInfo
import com.ub.smartresident.data.model.CameraLockInfo
import com.ub.smartresident.data.remote.dto.FavoriteItemDto
import com.ub.smartresident.data.repository.mapper.buildSnapshotUrl
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors

@Composable
fun FavoritesList(
    favorites: List<FavoriteItemDto>,
    cameras: List<CameraItem>,
    accessPoints: List<AccessPointItem>,
    drivePoints: List<AccessPointItem>,
    onCameraClick: (CameraItem) -> Unit,
    onOpenAccessPoint: (AccessPointItem) -> Unit,
    onCameraPreviewClick: (String) -> Unit,
    openingAccessPointIds: Set<String> = emptySet(),
    onEditFavorites: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        favorites.forEach { favorite ->
            key(favorite.id, favorite.category, favorite.doorNumber) {
                // Categories other than these three draw nothing, but they still take a keyed slot
                // in the loop.
                when (favorite.category) {
                    "accessPoint", "drivePoint" -> {
                        // Match the favorite against the known points by panel and lock, falling back to its stored data
                        val point = (if (favorite.category == "accessPoint") accessPoints else drivePoints)
                            .firstOrNull { it.panelId == favorite.id && it.lockNumber == favorite.doorNumber }
                            ?: favorite.toAccessPointItem()
                        // A fallback point has an id of the form "panelId:doorNumber", for example
                        // "p1:2", so the pending check matches only when openingAccessPointIds
                        // uses that same form.
                        val isPending = openingAccessPointIds.contains(point.id)
                        // A null or blank previewUrl selects the compact door card. A fallback
                        // point gets a preview only when its data holds a non-blank "camera"
                        // value.
                        if (!point.previewUrl.isNullOrBlank()) {
                            AccessPointPreviewCard(
                                item = point,
                                isOpening = isPending,
                                onOpenClick = { onOpenAccessPoint(point) },
                                onCameraPreviewClick = { onCameraPreviewClick(point.cameraId.orEmpty()) },
                            )
                        } else {
                            DoorCompactCard(
                                name = point.name,
                                isOpening = isPending,
                                onOpenClick = { onOpenAccessPoint(point) },
                            )
                        }
                    }

                    "camera" -> {
                        // A favorite camera that is missing from the live list is rebuilt from its
                        // stored data, so it still renders.
                        val camera = cameras.firstOrNull { it.id == favorite.id }
                            ?: favorite.toCameraItem()
                        CameraCard(data = camera, onClick = { onCameraClick(camera) })
                    }

                    else -> {}
                }
            }
        }

        // The edit button is always shown, even when favorites is empty.
        Button(
            onClick = onEditFavorites,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(48.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = DashboardColors.AccessPointButtonBackground,
                contentColor = DashboardColors.AccessPointButtonText,
            ),
        ) {
            Text(
                text = stringResource(R.string.edit_favorites),
                style = MaterialTheme.typography.button,
            )
        }
    }
}

private fun FavoriteItemDto.toCameraItem(): CameraItem {
    val source = data ?: emptyMap()
    val streamsToWatch = parseStringMap(source["streamsToWatch"])
    val streams = parseStringMap(source["streams"])
    // Non-blank candidates are tried in this order: the rtsp entry of streamsToWatch, the first
    // streamsToWatch value, the rtsp entry of streams, then the first streams value. Given
    // streamsToWatch {"hls": "a"} and streams {"rtsp": "b"}, the result is "a". A blank first
    // value gives null for that step, and later values in the same map are never tried.
    val preferredStreamUrl = streamsToWatch["rtsp"]?.takeIf { it.isNotBlank() }
        ?: streamsToWatch.values.firstOrNull()?.takeIf { it.isNotBlank() }
        ?: streams["rtsp"]?.takeIf { it.isNotBlank() }
        ?: streams.values.firstOrNull()?.takeIf { it.isNotBlank() }
    // Zentarix info is kept only when cameraId is a non-blank string. A blank token or server
    // becomes null.
    val zentarix = (source["zentarix"] as? Map<*, *>)?.let { map ->
        val cameraId = map["cameraId"] as? String ?: return@let null
        if (cameraId.isBlank()) return@let null
        CameraZentarixInfo(
            cameraId = cameraId,
            token = (map["token"] as? String)?.takeIf { it.isNotBlank() },
            server = (map["server"] as? String)?.takeIf { it.isNotBlank() },
        )
    }
    // Intercom entries without a string id are dropped. Locks without a numeric "number" are
    // dropped, and numbers are truncated by toInt, so 2.0 becomes 2. A missing or blank lock name
    // falls back to a label built from the number.
    val intercoms = (source["intercoms"] as? List<*>)?.mapNotNull { raw ->
        val map = raw as? Map<*, *> ?: return@mapNotNull null
        val intercomId = map["id"] as? String ?: return@mapNotNull null
        val locks = (map["locks"] as? List<*>)?.mapNotNull { rawLock ->
            val lockMap = rawLock as? Map<*, *> ?: return@mapNotNull null
            val number = (lockMap["number"] as? Number)?.toInt() ?: return@mapNotNull null
            CameraLockInfo(
                number = number,
                name = (lockMap["name"] as? String)?.trim().orEmpty().ifBlank { "Дверь $number" },
                isPermanentlyOpen = lockMap["isPermanentlyOpen"] as? Boolean ?: false,
            )
        }.orEmpty()
        CameraIntercomInfo(id = intercomId, locks = locks)
    }.orEmpty()

    // The preview URL always comes from the favorite id, whatever the data map holds. A missing
    // name becomes an empty string.
    return CameraItem(
        id = id,
        name = source["name"] as? String ?: "",
        addresses = (source["addresses"] as? List<*>)?.filterIsInstance<String>().orEmpty(),
        streamMode = source["streamMode"] as? String,
        streamToWatch = preferredStreamUrl,
        previewUrl = buildSnapshotUrl(id),
        zentarix = zentarix,
        intercoms = intercoms,
    )
}

private fun FavoriteItemDto.toAccessPointItem(): AccessPointItem {
    val source = data ?: emptyMap()
    val cameraId = (source["camera"] as? String)?.takeIf { it.isNotBlank() }
    val name = source["name"] as? String ?: ""
    val addresses = (source["addresses"] as? List<*>)?.filterIsInstance<String>().orEmpty()
    // The first lock whose number equals doorNumber is chosen. If no lock matches, the first list
    // element is used when it is a map. When doorNumber is null, a lock that has no numeric
    // "number" counts as a match, because both sides of the comparison are null.
    val lock = (source["locks"] as? List<*>)
        ?.firstOrNull { item ->
            val map = item as? Map<*, *>
            (map?.get("number") as? Number)?.toInt() == doorNumber
        }
        ?.let { it as? Map<*, *> }
        ?: (source["locks"] as? List<*>)?.firstOrNull() as? Map<*, *>

    // With a null doorNumber the id becomes, for example, "p1:null" while lockNumber becomes 0.
    // The door name falls back to the panel name when the chosen lock has no string name.
    return AccessPointItem(
        id = "$id:$doorNumber",
        panelId = id,
        "",
        category = category,
        lockNumber = doorNumber ?: 0,
        name = lock?.get("name") as? String ?: name,
        isPermanentlyOpen = lock?.get("isPermanentlyOpen") as? Boolean ?: false,
        panelName = name,
        addresses = addresses,
        cameraId = cameraId,
        previewUrl = cameraId?.takeIf { it.isNotBlank() }?.let { buildSnapshotUrl(it) },
    )
}

/**
 * Input that is not a map yields an empty map. Entries with non-string keys are dropped, and
 * non-string values become "", which the isNotBlank checks in toCameraItem then reject.
 */
@Suppress("UNCHECKED_CAST")
private fun parseStringMap(raw: Any?): Map<String, String> = (raw as? Map<*, *>)
    ?.mapNotNull { (key, value) ->
        val stringKey = key as? String ?: return@mapNotNull null
        stringKey to (value as? String).orEmpty()
    }
    ?.toMap()
    ?: emptyMap()
