/*
 * Represents a postal address that Gson fills by its serialized names and that moves between
 * Android components as a Parcelable. toString(resources) builds a single comma-separated line for
 * display. writeToParcel and CREATOR.createFromParcel handle all ten fields in the same fixed
 * order.
 */
package ru.telvolin.profile.data.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.telvolin.profile.R
import ru.telvolin.profile.utils.isNotEmpty

class UserAddress(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("country")
    val country: String,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("home")
    val home: String,
    @SerializedName("apartment")
    val apartment: String?,
    @SerializedName("rawAddressType")
    val rawAddressType: String? = null
) : Parcelable {

    /**
     * id, description and rawAddressType are left out. The parts go from postal code through
     * street, then the formatted house, then the apartment only when isNotEmpty accepts it.
     */
    fun toString(resources: Resources): String {
        val result = mutableListOf<String>()

        result.add(this.postalCode)
        result.add(this.country)
        result.add(this.region)
        result.add(this.city)
        result.add(this.street)
        result.add(resources.getString(R.string.mts_profile_address_house, this.home))
        if (isNotEmpty(apartment)) result.add(
            resources.getString(R.string.mts_profile_address_apartment, apartment)
        )

        // Parts that isNotEmpty rejects are dropped before joining, so a missing part leaves no
        // doubled ", " separator.
        return result
            .filter { isNotEmpty(it) }
            .joinToString(", ")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. Reordering or adding a field
     * on only one side would shift every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(country)
        dest.writeString(postalCode)
        dest.writeString(description)
        dest.writeString(region)
        dest.writeString(city)
        dest.writeString(street)
        dest.writeString(home)
        dest.writeString(apartment)
        dest.writeString(rawAddressType)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<UserAddress> {
        /**
         * The non-null fields are read with !!, so a parcel holding null in any of them throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): UserAddress {
            return UserAddress(
                id = parcel.readString(),
                country = parcel.readString()!!,
                postalCode = parcel.readString()!!,
                description = parcel.readString()!!,
                region = parcel.readString()!!,
                city = parcel.readString()!!,
                street = parcel.readString()!!,
                home = parcel.readString()!!,
                apartment = parcel.readString(),
                rawAddressType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserAddress?> {
            return arrayOfNulls(size)
        }
    }
}
