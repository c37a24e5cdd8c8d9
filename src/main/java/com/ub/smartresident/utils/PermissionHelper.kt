/*
 * Checks runtime permission state and helps send the user to system settings after a permanent
 * denial. The arrays name permission groups, the grant and do-not-ask-again checks test them, and
 * showDoNotAskAgainDialog asks the user, whose confirm callback can start the settings intent.
 */
package com.ub.smartresident.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp

val cameraPermission = mutableListOf(Manifest.permission.CAMERA).toTypedArray()

/**
 * Built once, on first use, and picked by SDK level, so it names only media permissions that exist
 * on the running Android version.
 */
val storagePermission by lazy {
    when {
        // Android 14 and above: access to user-selected photos and videos
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> mutableListOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED).toTypedArray()
        // Android 13: media image and video permissions
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> mutableListOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        ).toTypedArray()
        // below Android 13: external storage read permission
        else -> mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE).toTypedArray()
    }
}

val photoPermission = mutableListOf(Manifest.permission.CAMERA).toTypedArray()

/**
 * Uses the application context from ResidentApp.fullComponent rather than a caller's context.
 */
fun isGranted(permissionName: String) = ActivityCompat.checkSelfPermission(ResidentApp.fullComponent.context, permissionName) == PackageManager.PERMISSION_GRANTED

/**
 * Stops at the first denied permission; an empty list gives true.
 */
fun isGrantedAnd(vararg permissionName: String): Boolean {
    permissionName.forEach {
        val isGranted = isGranted(permissionName = it)
        if (!isGranted) return false
    }
    return true
}

/**
 * The rationale flag is also false before the first request, so a never-asked permission reads as
 * do-not-ask-again here.
 */
fun isDoNotAskAgain(activity: Activity, permissionName: String) = !isGranted(permissionName = permissionName) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)

/**
 * True only if all are permanently denied; an empty list gives true.
 */
fun isDoNotAskAgainAnd(activity: Activity, vararg permissionsName: String): Boolean {
    permissionsName.forEach {
        val isDoNot = isDoNotAskAgain(activity = activity, permissionName = it)
        if (!isDoNot) return false
    }
    return true
}

/**
 * One permanently denied permission is enough; an empty list gives false.
 */
fun isDoNotAskAgainOr(activity: Activity, vararg permissionsName: String) : Boolean {
    permissionsName.forEach {
        val isDoNot = isDoNotAskAgain(activity = activity, permissionName = it)
        if (isDoNot) return true
    }
    return false
}

/**
 * The package URI opens this app's own details page, where permissions can be granted by hand.
 */
fun getApplicationSettingsIntent() = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
    addCategory(Intent.CATEGORY_DEFAULT)
    data = Uri.parse("package:${ResidentApp.fullComponent.context.packageName}")
}

/**
 * The listener is crossinline because it runs later, inside the positive button's click callback.
 */
inline fun showDoNotAskAgainDialog(context: Context, @StringRes resource: Int, crossinline moveListener: () -> Unit) {
    AlertDialog.Builder(context)
        .setMessage(resource).apply {
            setPositiveButton(R.string.move_to_settings) { dialog, _ ->
                moveListener()
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel_message) { dialog, _ -> dialog.dismiss() }
            create().show()
        }
}
