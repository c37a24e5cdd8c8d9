/*
 * Lists the notification types the server sends and matches incoming type strings to them. parse
 * returns null for any string that matches no typeName. Each value is parcelled as its ordinal, so
 * writeToParcel and CREATOR depend on the declaration order staying the same.
 */
package com.ub.smartresidentworker.utils.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

/** Перечисление кодов пришедших уведомление с сервера, если статус пришел неверный, то null */
enum class NotificationType constructor(val typeName: String) :
    Parcelable {

    @SerializedName("ISSUE")
    ISSUE("ISSUE");

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationType> = object : Parcelable.Creator<NotificationType> {

            override fun createFromParcel(parcel: Parcel): NotificationType {
                return values()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<NotificationType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The comparison is exact: "ISSUE" gives ISSUE, while "issue" or null gives null.
         */
        fun parse(type: String?): NotificationType? = values().find { value ->
            value.typeName == type
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }
}
