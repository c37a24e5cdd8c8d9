/*
 * Base for screen arguments that packs the instance into a Bundle under one fixed key, which
 * BaseActivity reads back from its intent extras.
 */
package ru.telvolin.lib.base.presentation.utils

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

abstract class BaseArgument : Parcelable {
    companion object {
        const val ARG_KEY = "arg_key"
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) { }
    override fun describeContents() = 0

    fun toBundle() = Bundle().apply { putParcelable(ARG_KEY, this@BaseArgument) }
}
