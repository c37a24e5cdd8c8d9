/*
 * Carries a list of IntercomData plus an elevator flag between screens by writing them to a Parcel
 * and rebuilding them. writeToParcel writes the count, then each item, then the flag as an int,
 * and CREATOR reads them back in that same order, so a change on one side must be matched on the
 * other.
 */
package com.ub.smartresident.ui.main.allcameras

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.ui.main.intercomNew.IntercomData
import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class IntercomList (
	val intercomList: List<IntercomData>,
	val isElevators:Boolean = false
) : BaseArgument(){
	override fun writeToParcel(
		dest: Parcel,
		flags: Int
	) {
		// The count comes first so createFromParcel knows how many items to read before the flag;
		// two items give the sequence 2, item, item, flag.
		dest.writeInt(intercomList.size)
		intercomList.forEach {
			it.writeToParcel(dest, flags)
		}
		dest.writeInt(if (isElevators) 1 else 0)
	}

	companion object {

		@JvmField val CREATOR: Parcelable.Creator<IntercomList> = object : Parcelable.Creator<IntercomList> {
			override fun createFromParcel(parcel: Parcel): IntercomList {
				val size = parcel.readInt()
				val list = ArrayList<IntercomData>(size)
				repeat(size) {
					list.add(IntercomData.CREATOR.createFromParcel(parcel))
				}
				return IntercomList(
					list,
					(parcel.readInt() != 0)
				)
			}

			override fun newArray(size: Int): Array<IntercomList?> {
				return arrayOfNulls(size)
			}
		}
	}

}
