package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * @suppress
 */
internal class ButtonPriceSavedState : View.BaseSavedState {

    var price: String = ""
    var basePrice: String = ""

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        price = source.readString() ?: ""
        basePrice = source.readString() ?: ""
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(price)
        out.writeString(basePrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ButtonPriceSavedState> = object : Parcelable.ClassLoaderCreator<ButtonPriceSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader) = ButtonPriceSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = ButtonPriceSavedState(source, null)
            override fun newArray(size: Int) = arrayOfNulls<ButtonPriceSavedState>(size)
        }
    }
}
