/*
 * Describes one meter as parsed from JSON by Gson, and moves it between Android components through
 * a hand-written Parcelable. writeToParcel and createFromParcel must use the same field order,
 * because a Parcel holds values only by position. Booleans are stored as ints. Each nullable
 * number, list or nested object is written as a 0/1 presence flag followed by its value only when
 * the flag is 1. The readings list and Settings are written inline through their own parcel
 * methods.
 */
package com.ub.smartresident.backend.models.answer.counters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MeterItem(
	@SerializedName("id")
	val id: String,
	@SerializedName("type")
	val type: MeterTypeEnum,
	@SerializedName("name")
	val name: String?,
	@SerializedName("number")
	val number: String?,
	@SerializedName("needDeposition")
	val needDeposition: Boolean = false,
	@SerializedName("allowDeposition")
	val allowDeposition: Boolean = false,
	@SerializedName("alertMessage")
	val alertMessage: String?,
	@SerializedName("tariffsNumber")
	val tariffsCount: Int?,
	@SerializedName("unit")
	val unit: String?,
	@SerializedName("readingDate")
	val lastReadingDate: Long?,
	@SerializedName("readings")
	val lastReadings: List<MeterReading>?,
	@SerializedName("smart")
	val isSmart: Boolean = false,
	@SerializedName("checkDate")
	val expireDate: Long?,
	@SerializedName("settings")
	val settings: Settings?
): Parcelable {

	/**
	 * Reads fields in exactly the order writeToParcel writes them. A change in one method must be
	 * mirrored in the other, or every later field reads shifted data.
	 */
	companion object CREATOR : Parcelable.Creator<MeterItem> {
		/**
		 * id and type are non-null, so !! throws when the parcel holds null in either slot.
		 */
		override fun createFromParcel(parcel: Parcel) = MeterItem(
			parcel.readString()!!,
			parcel.readParcelable<MeterTypeEnum>(MeterItem::class.java.classLoader)!!,
			parcel.readString(),
			parcel.readString(),
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readLong(),
			if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
				ArrayList<MeterReading>(size).also {
					// Runs only after the presence flag and the size have been read. For example,
					// flag 1 and size 2 read two MeterReading values back to back.
					for (i in 0 until size) {
						it.add(MeterReading.CREATOR.createFromParcel(parcel))
					}
				}
			},
			parcel.readInt() != 0,
			if (parcel.readInt() == 0) null else parcel.readLong(),
			if (parcel.readInt() != 0) Settings.CREATOR.createFromParcel(parcel) else null
		)

		override fun newArray(size: Int): Array<MeterItem?> = arrayOfNulls(size)
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			writeString(id)
			writeParcelable(type, flags)
			writeString(name)
			writeString(number)
			writeInt(if (needDeposition) 1 else 0)
			writeInt(if (allowDeposition) 1 else 0)
			writeString(alertMessage)
			// For a nullable number, null writes only 0, while 5 writes 1 then 5. This matches the
			// reader's "== 0 -> null" check.
			if (tariffsCount == null) writeInt(0)
			else {
				writeInt(1)
				writeInt(tariffsCount)
			}
			writeString(unit)
			if (lastReadingDate == null) writeInt(0)
			else {
				writeInt(1)
				writeLong(lastReadingDate)
			}
			// Writes the flag, then the size, then each reading inline. An empty list is written
			// as flag 1 and size 0, so it stays distinct from null.
			if (lastReadings == null) writeInt(0)
			else {
				writeInt(1)
				writeInt(lastReadings.size)
				lastReadings.forEach {
					it.writeToParcel(this, flags)
				}
			}
			writeInt(if (isSmart) 1 else 0)
			if (expireDate == null) writeInt(0)
			else {
				writeInt(1)
				writeLong(expireDate)
			}
			if (settings == null) writeInt(0)
			else {
				writeInt(1)
				// Written inline rather than with writeParcelable, so the reader calls
				// Settings.CREATOR directly.
				settings.writeToParcel(this, flags)
			}
		}
	}

	/**
	 * Holds the start and end day of the reading period and whether deposition is allowed outside
	 * it. Each field is nullable and uses the flag-then-value layout.
	 */
	data class Settings(
		@SerializedName("startDay")
		val startReadingDay: Int?,
		@SerializedName("endDay")
		val lastReadingDay: Int?,
		@SerializedName("allowDeposition")
		val isDepositionOutOfPeriodAllowed: Boolean?
	): Parcelable {

		companion object CREATOR : Parcelable.Creator<Settings> {
			override fun createFromParcel(parcel: Parcel) = Settings(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)

			override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
		}

		override fun describeContents(): Int = 0

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.run {
				if (startReadingDay == null) writeInt(0)
				else {
					writeInt(1)
					writeInt(startReadingDay)
				}
				if (lastReadingDay == null) writeInt(0)
				else {
					writeInt(1)
					writeInt(lastReadingDay)
				}
				// A nullable Boolean needs two ints. Null, false and true are written as (0), (1,
				// 0) and (1, 1).
				if (isDepositionOutOfPeriodAllowed == null)
					writeInt(0)
				else {
					writeInt(1)
					writeInt(if (isDepositionOutOfPeriodAllowed) 1 else 0)
				}
			}
		}
	}
}
