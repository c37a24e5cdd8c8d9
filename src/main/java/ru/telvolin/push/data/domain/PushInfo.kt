/*
 * Holds one push notification as a serializable value; its companion adds a key constant and an
 * extension that copies some of its fields into an Android Bundle.
 */
package ru.telvolin.push.data.domain

import android.os.Bundle
import kotlinx.serialization.Serializable
import ru.telvolin.push.utils.annotations.Version

@Serializable
@Version(major = 1, minor = 0, patch = 0)
data class PushInfo(
    val id: Int,
    val msisdn: String,
    val informId: String,
    val url: String,
    val title: String,
    val text: String,
    val hasProfile: Boolean,
    val titleOpen: String? = null,
    val textOpen: String? = null,
    val imageUri: String? = null,
    val videoUri: String? = null,
    val iconUrl: String? = null,
    val gtmDesc: String? = null
) {
    companion object {

        /**
         * Ключ для значения [PushInfo]
         */
        const val PUSH_INFO_KEY = "push_info"

        /**
         * Преобразовывает объект [PushInfo] в [Bundle]
         */
        fun PushInfo.toBundle() = Bundle().apply {
            // The Int id is stored as a string under message_id, so id 42 becomes "42".
            putString("message_id", id.toString())
            putString("msisdn", msisdn)
            putString("url", url)
            putString("title", title)
            // Only five fields are copied; informId, hasProfile and every nullable field stay out
            // of the Bundle.
            putString("text", text)
        }
    }
}
