/*
 * Maps an SDK level to legacy storage permissions. For example, 28 yields both read and write,
 * while 29 or higher yields an empty array, so nothing is requested there.
 */
package ru.telvolin.support_chat.publicapi

import android.Manifest

/**
 * Storage permissions:
 * - Android 10+: none
 * - earlier: READ_EXTERNAL_STORAGE + WRITE_EXTERNAL_STORAGE
 */
internal object StoragePermissions : (Int) -> Array<String> {

    override fun invoke(
        sdkInt: Int,
    ): Array<String> = if (sdkInt >= 29/*Q*/) {
        emptyArray()
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }
}
