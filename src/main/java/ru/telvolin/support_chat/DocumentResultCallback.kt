package ru.telvolin.support_chat

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** The files picked in the document picker (one, or several through its clip data) are sent. */
internal class DocumentResultCallback(private val fragment: ChatFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val clipData = data.clipData
        val uris = if (clipData != null) {
            (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
        } else {
            listOfNotNull<Uri>(data.data)
        }
        fragment.onMediaPicked(uris)
    }
}
