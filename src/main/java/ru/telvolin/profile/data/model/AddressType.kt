/*
 * Lists address types and lets them pass through an Android Parcel by writing the constant name
 * and restoring it with valueOf, while of separately looks up a constant by its value string.
 */
package ru.telvolin.profile.data.model

import android.os.Parcel
import android.os.Parcelable

enum class AddressType(val value: String) : Parcelable {
    FORIS("FORIS"),
    BIOMETRIC("BIOMETRIC"),
    /**
     * Тип адреса регистрации - GS
     */
    GS("GS"),

    /**
     * Тип адреса регистрации - USER
     * фактический адрес проживания из профиля клиента
     */
    USER("USER");


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes name, not value, because createFromParcel restores through valueOf, which matches
        // names.
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<AddressType> {
        override fun createFromParcel(parcel: Parcel): AddressType {
            // Throws if the parcel holds null or a string that is no constant name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddressType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressType> = Creator()

        /**
         * A null or unmatched value gives USER.
         */
        fun of(value: String?) = values().firstOrNull { it.value == value } ?: USER
    }
}
