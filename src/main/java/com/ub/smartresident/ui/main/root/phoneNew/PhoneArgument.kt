/*
 * Carries an optional push payload and flat id as a Parcelable argument. writeToParcel and CREATOR
 * must use the same order, push data first and flat id second, or values land in the wrong fields.
 */
package com.ub.smartresident.ui.main.root.phoneNew

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.models.push.PushData
import ru.telvolin.lib.base.presentation.utils.BaseArgument

class PhoneArgument(
    var pushData: PushData? = null,
    val flatId: String? = null
) : BaseArgument() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.pushData, flags)
        dest.writeString(flatId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneArgument> {
            override fun createFromParcel(parcel: Parcel): PhoneArgument {

                // The class loader lets the custom PushData type be rebuilt, and a null that was
                // written reads back as null.
                val pushData = parcel.readParcelable<PushData>(PhoneArgument::class.java.classLoader)
                val flatId = parcel.readString()

                return PhoneArgument(
                    pushData,
                    flatId
                )
            }

            override fun newArray(size: Int): Array<PhoneArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
