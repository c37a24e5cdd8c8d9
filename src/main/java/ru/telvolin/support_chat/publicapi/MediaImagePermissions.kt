/*
 * A function object that maps an SDK level to the runtime permissions for reading images. The when
 * branches are tested from the newest level down, and the first match wins.
 */
package ru.telvolin.support_chat.publicapi

import android.Manifest

/**
 * Media image permissions:
 * - Android 14+: READ_MEDIA_VISUAL_USER_SELECTED + READ_MEDIA_IMAGES
 * - Android 13: READ_MEDIA_IMAGES
 * - earlier: READ_EXTERNAL_STORAGE
 */
internal object MediaImagePermissions : (Int) -> Array<String> {

    override fun invoke(
        sdkInt: Int,
    ): Array<String> = when {
        sdkInt >= 34/*UPSIDE_DOWN_CAKE*/ -> {
            arrayOf(
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }
        // The check is an exact match because 34 and above were already taken by the first branch.
        // For example, 33 lands here, while 32 and below fall through to else.
        sdkInt == 33/*TIRAMISU*/ -> {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        }
        else -> {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
