/*
 * Two calls taking a PermissionSet: whether a request is available, and the request itself.
 */
package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.publicapi.PermissionSet

interface PermissionHandler {

    fun isRequestPermissionsAvailable(permissionSet: PermissionSet): Boolean

    fun requestPermissions(permissionSet: PermissionSet)
}
