/*
 * Extension checks over the permission list: holding the ADMIN value passes every check, otherwise
 * each requested value must be present.
 */
package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes

/**
 * Holds the permission values that the user has on an object.
 */
interface PermissionSystem {
    val permissions: List<String>
}

fun PermissionSystem.hasPermission(permissionToCheck: CameraPermissionTypes): Boolean {
    return permissions.contains(CameraPermissionTypes.ADMIN.value) || permissions.contains(permissionToCheck.value)
}

/**
 * With no arguments, containsAll of an empty list is true, so the check passes.
 */
fun PermissionSystem.hasPermissions(vararg permissionsToCheck: CameraPermissionTypes): Boolean {
    return permissions.contains(CameraPermissionTypes.ADMIN.value) ||
            permissions.containsAll(permissionsToCheck.map { it.value })
}
