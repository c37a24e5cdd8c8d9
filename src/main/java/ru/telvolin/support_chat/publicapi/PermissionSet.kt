package ru.telvolin.support_chat.publicapi

import android.content.Context
import android.os.Build

/**
 * Groups of runtime permissions the chat asks the host app for.
 */
public enum class PermissionSet(private val permissions: (Int) -> Array<String>) {
    CAMERA(CameraPermissions),
    NOTIFICATIONS(NotificationPermissions),
    STORAGE_WRITE(StoragePermissions);

    /** The permissions of this set that the running Android version asks for at runtime. */
    internal fun getPermissions(context: Context): Array<String> = permissions(Build.VERSION.SDK_INT)
}
