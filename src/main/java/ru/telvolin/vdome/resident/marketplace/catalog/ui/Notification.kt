/*
 * Parcelable notification kinds; OrderCreated is a field-less singleton handled by @Parcelize.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Notification : Parcelable {
    @Parcelize
    object OrderCreated : Notification()
}
