/*
 * Lists the push notification types with the wire name of each, and converts between those names
 * and enum values. A type can be put in a Parcel by its ordinal.
 */
package com.ub.smartresident.utils.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class NotificationType(val typeName: String) : Parcelable {
	@SerializedName("METER") METER("METER"),
	@SerializedName("NEWS") NEWS("NEWS"),
	@SerializedName("SURVEY") SURVEY("SURVEY"),
	@SerializedName("FLAT_APPROVE") FLAT_APPROVE("FLAT_APPROVE"),
	@SerializedName("CHAT") CHAT("CHAT"),
	@SerializedName("INVOICE") INVOICE("INVOICE"),
	@SerializedName("ISSUE") ISSUE("ISSUE"),
	/**
	 * The wire name here is lowercase "events", unlike the other types.
	 */
	@SerializedName("events") EVENTS("events");

	companion object {
		/**
		 * The match is exact and case-sensitive: "events" gives EVENTS, "EVENTS" gives null, and
		 * so does a null input.
		 */
		fun parse(type: String?): NotificationType? = NotificationType.values().firstOrNull { it.typeName == type }

		@JvmField
		val CREATOR = object : Parcelable.Creator<NotificationType> {
			// Reads the ordinal written by writeToParcel, so reordering the constants changes
			// which type a parcelled value turns into.
			override fun createFromParcel(inParcel: Parcel) = NotificationType.values()[inParcel.readInt()]
			override fun newArray(size: Int) = arrayOfNulls<NotificationType>(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(this.ordinal)
	}

}
