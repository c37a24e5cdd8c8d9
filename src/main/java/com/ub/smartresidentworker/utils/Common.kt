package com.ub.smartresidentworker.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import ru.telvolin.vdome.resident.worker.R

fun getGeoPermission() = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * True when one of the permissions is denied and the system no longer shows its prompt.
 */
fun Activity.isDoNotAskAgainOr(vararg permissionsName: String) = permissionsName.any {
    ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED &&
        !ActivityCompat.shouldShowRequestPermissionRationale(this, it)
}

fun getApplicationSettingsIntent(context: Context) = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
    addCategory(Intent.CATEGORY_DEFAULT)
    data = Uri.parse("package:${context.packageName}")
}

fun showDoNotAskAgainDialog(context: Context, @StringRes resource: Int, moveListener: () -> Unit, cancelListener: () -> Unit) {
    AlertDialog.Builder(context)
        .setMessage(resource)
        .setPositiveButton(R.string.move_to_settings) { dialog, _ ->
            moveListener()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.cancel_message) { dialog, _ ->
            cancelListener()
            dialog.dismiss()
        }
        .create().show()
}

fun getPhotoPermission() = arrayOf(Manifest.permission.CAMERA)
