/*
 * Carries a list of IntercomArgumentData through a Parcel, written as an Int count followed by
 * each element in order, so it can travel as a fragment argument.
 */
package com.ub.smartresident.ui.main.allcameras

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData
import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class CamerasList(val camerasList: List<IntercomArgumentData>) : BaseArgument() {

    /**
     * The layout is the element count first, then every element's own fields. createFromParcel
     * must read them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        camerasList.let {
            dest.writeInt(it.size) // Write size
            for (data in it) {
                data.writeToParcel(dest, flags) // Write each element
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CamerasList> {
            // An empty list is written as a count of 0 and reads back as an empty list. Each
            // element is read with IntercomArgumentData's CREATOR, which matches how writeToParcel
            // wrote it.
            override fun createFromParcel(parcel: Parcel): CamerasList {
                val size = parcel.readInt() // Read size
                val list = ArrayList<IntercomArgumentData>(size) // Create a new list with the size

                for (i in 0 until size) { // Read each element and add to the list
                    list.add(IntercomArgumentData.CREATOR.createFromParcel(parcel))
                }

                return CamerasList(list)
            }

            override fun newArray(size: Int): Array<CamerasList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
