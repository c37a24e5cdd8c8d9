/*
 * Parcelable model pairing an optional id with a list of Distribution entries that defaults to
 * empty.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ArchiveDistribution(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("distribution")
    var distribution: List<Distribution> = listOf()
): Parcelable
