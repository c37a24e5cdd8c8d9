package com.ub.smartresident.call.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One video stream of the calling intercom's camera.
 */
@Parcelize
data class Camera(val url: String) : Parcelable
