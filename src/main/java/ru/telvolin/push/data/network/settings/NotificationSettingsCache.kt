/*
 * Holds notification settings together with a flag telling whether they were uploaded, and Gson
 * maps both under their JSON names.
 */
package ru.telvolin.push.data.network.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationSettingsCache(
    @Expose @SerializedName("settings") val settings: NotificationSettings,
    @Expose @SerializedName("is_uploaded") val isUploaded: Boolean
) {

    companion object {
        const val KEY_SETTINGS = "key_notification_settings"
    }
}
