package ru.telvolin.support_chat

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * One row of the calls screen: its icon, the number and the number's description, passed in the
 * CallsFragment's "cells" argument.
 */
@Parcelize
internal data class PhoneCell(
    @DrawableRes val icon: Int,
    val phone: String,
    val description: String
) : Parcelable
