/*
 * Holds the six per-type notification flags exchanged with the server as JSON, each defaulting to
 * true. The single-Boolean constructor sets every flag to one value. isNotificationEnabled
 * collapses the flags into one on/off answer, and isNotificationsEquals tells whether they agree.
 * The parcel constructor and writeToParcel move the flags in one fixed order.
 */
package com.ub.smartresident.ui.chains.notifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingsModel(
    @SerializedName("newsEnabled") var isNewsEnabled: Boolean = true,
    @SerializedName("surveyEnabled") var isSurveyEnabled: Boolean = true,
    @SerializedName("infoEnabled") var isInfoEnabled: Boolean = true,
    @SerializedName("chatEnabled") var isChatEnabled: Boolean = true,
    @SerializedName("orderEnabled") val isOrderEnabled: Boolean = true,
    @SerializedName("issueEnabled") val isIssueEnabled: Boolean = true,
) : Parcelable {
    /**
     * Reads the flags in the same order writeToParcel writes them. A changed order would swap
     * flags, and a missing value would make the Boolean cast throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean
    )

    constructor(notificationEnabled: Boolean) : this(
        notificationEnabled,
        notificationEnabled,
        notificationEnabled,
        notificationEnabled,
        notificationEnabled,
        notificationEnabled
    )

    /**
     * True only when all six flags are true; for example, news false with the rest true gives
     * false.
     */
    fun isNotificationEnabled(): Boolean {
        return isNewsEnabled && isSurveyEnabled && isInfoEnabled && isChatEnabled && isOrderEnabled && isIssueEnabled
    }

    /**
     * Compares every flag to isNewsEnabled, so all true or all false gives true, and any mix gives
     * false.
     */
    fun isNotificationsEquals(): Boolean {
        return isNewsEnabled == isSurveyEnabled && isNewsEnabled == isInfoEnabled && isNewsEnabled == isChatEnabled && isNewsEnabled == isOrderEnabled && isNewsEnabled == isIssueEnabled
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isNewsEnabled)
        parcel.writeValue(isSurveyEnabled)
        parcel.writeValue(isInfoEnabled)
        parcel.writeValue(isChatEnabled)
        parcel.writeValue(isOrderEnabled)
        parcel.writeValue(isIssueEnabled)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationSettingsModel> {
        override fun createFromParcel(parcel: Parcel): NotificationSettingsModel {
            return NotificationSettingsModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationSettingsModel?> {
            return arrayOfNulls(size)
        }
    }
}
