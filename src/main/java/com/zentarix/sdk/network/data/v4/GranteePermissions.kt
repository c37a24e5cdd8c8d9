/*
 * Describes one grantee of a camera and answers permission checks. The raw permission string is
 * parsed once, lazily, as a JSON array into known permission types. Every check except admin also
 * passes when admin is present.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes
import com.zentarix.sdk.network.utils.optArray

data class GranteePermissions(
    val granteeName: String?,
    val granteeId: Long?,
    private val permission: String
) {
    /**
     * True only when an id is present, so a grantee with just a name counts as unregistered.
     */
    val isRegisteredUser
        get() = granteeId != null

    // Non-array input and non-primitive entries are tolerated; unknown values are dropped
    private val permissionsAsList by lazy {
        (JsonParser.parseString(permission).optArray() ?: JsonArray())
            .map {
                CameraPermissionTypes.get((it as? JsonPrimitive)?.asJsonPrimitive?.asString)
            }
            .filterNotNull()
    }

    /**
     * Admin is read straight from the list, so the other checks can call it without any loop
     * between them.
     */
    fun hasAdminPermission(): Boolean = CameraPermissionTypes.ADMIN in permissionsAsList

    fun hasLiveStreamPermission(): Boolean =
        CameraPermissionTypes.LIVE in permissionsAsList || hasAdminPermission()

    fun hasArchiveStreamPermission(): Boolean =
        CameraPermissionTypes.ARCHIVE in permissionsAsList || hasAdminPermission()

    fun hasPtzPermission(): Boolean =
        CameraPermissionTypes.PTZ in permissionsAsList || hasAdminPermission()

    fun hasEventsPermission(): Boolean =
        CameraPermissionTypes.EVENTS in permissionsAsList || hasAdminPermission()
}
