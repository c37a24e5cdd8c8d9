/*
 * Turns a successful archive date-range response into one time span, from the earliest to the
 * latest calendar date, and stores it on the feature as its distribution. The listener only acts
 * on SUCCEEDED, so the feature keeps its previous distribution on any other status.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain

import android.util.Log

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponse
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.ub.smartresident.backend.models.domofon.intercom.ArchiveDistribution
import com.ub.smartresident.backend.models.domofon.intercom.Distribution
import com.ub.smartresident.utils.getServerFormat

class VideoArchiveFeatureReloadListener(private val feature: VideoArchiveFeature) : CallStatusListener<ArchiveDateRangeResponse> {
    override fun onChanged(
        call: NetworkCall<ArchiveDateRangeResponse>?,
        status: CallStatusListener.CallStatus,
        value: ArchiveDateRangeResponse?,
        error: NetworkError?,
    ) {
        when (status) {
            CallStatusListener.CallStatus.SUCCEEDED -> {
                // Logs every calendar date under one tag before the span is built.
                value?.calendar?.map { Log.d("ZENTARIX_DATES",it.date.toString()) }
                // A null value, null calendar or empty calendar leaves feature.distribution
                // unchanged, so minOf and maxOf never run on an empty list.
                value?.calendar?.takeIf { it.isNotEmpty() }?.let {
                    // Dates are compared as epoch milliseconds: for entries at 1000 and 5000, the
                    // span runs from getServerFormat(1000) to getServerFormat(5000).
                    val minFrom = getServerFormat(value.calendar.minOf { from -> from.date.time })
                    val maxTo = getServerFormat(value.calendar.maxOf { to -> to.date.time })
                    val distribution = listOf(Distribution(minFrom, maxTo))
                    // The single span is wrapped in one ArchiveDistribution with the fixed key
                    // "1".
                    val archiveDistribution = listOf(ArchiveDistribution("1",distribution))
                    feature.distribution = archiveDistribution
                }
            }
            else -> {}
        }
    }
}
