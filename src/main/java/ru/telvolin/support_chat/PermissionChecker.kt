/*
 * Turns the outcome of a permission request into a PermissionResult for a PermissionSet. Denials
 * are split by whether a rationale should be shown and by a per-set flag kept in the preferences,
 * so a repeated denial without rationale becomes permanent.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler

internal class PermissionChecker(
    val context: Context,
    val permissionHandler : PermissionHandler?,
    val appSettings: SupportChatPreferences,
) {
    /**
     * Holds one conflated channel per PermissionSet, in declaration order; a conflated channel
     * keeps only the newest result sent to it.
     */
    val channels = PermissionSet.entries.associateWithTo(LinkedHashMap()) {
        Channel<PermissionResult>(Channel.CONFLATED)
    }

    /**
     * Rationale checks go through this wrapper, which is built around the checker itself.
     */
    val activity = BaseContextActivity(this)

    fun checkPermissions(
        permissionSet: PermissionSet,
        permissionMap: Map<String, Boolean>
    ): PermissionResult {
        // With no results, the set counts as granted only when it needs no permissions on this
        // device; otherwise it counts as cancelled.
        return if (permissionMap.isEmpty()) {
            if (permissionSet.getPermissions(context).isEmpty()) {
                PermissionResult.GRANTED
            } else {
                PermissionResult.CANCELLED
            }
        } else if (permissionMap.values.all { it }) {
            PermissionResult.GRANTED
        } else {
            // Rationale applies only when every denied permission asks for it.
            if (shouldShowRationale(permissionMap.filterValues { !it }.keys.toTypedArray())) {
                PermissionResult.DENIED
            } else {
                // The first denial without rationale is remembered; a repeated one counts as permanent.
                if (appSettings.isPermanentlyDenied(permissionSet.name)) {
                    PermissionResult.PERMANENTLY_DENIED
                } else {
                    appSettings.setPermanentlyDenied(permissionSet.name, true)
                    PermissionResult.DENIED
                }
            }
        }
    }

    fun shouldShowRationale(permissions: Array<String>): Boolean {
        return permissions.all { activity.shouldShowRequestPermissionRationale(it) }
    }
}
