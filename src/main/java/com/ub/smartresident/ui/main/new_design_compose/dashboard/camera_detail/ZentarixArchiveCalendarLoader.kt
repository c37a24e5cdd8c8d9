/*
 * Loads the set of local days that have archive recordings for one camera through the v5 network
 * API. load builds a date range that ends at the start of today in the device's default zone.
 * getCalendarSuspend turns the callback-based NetworkCall into a suspending call. Each returned
 * date becomes a LocalDate in that zone. A missing access token, a failed request or any thrown
 * exception all give an empty Result.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.content.Context
import android.util.Log
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponse
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.v5.Api5Service
import com.ub.smartresident.ResidentApp
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import timber.log.Timber
import java.util.Date
import java.util.TimeZone

object ZentarixArchiveCalendarLoader {

    /**
     * Days are held in a set, so calendar items that fall on the same local day become one entry.
     */
    data class Result(val archiveDays: Set<LocalDate>)

    /**
     * Запрашивает события архива (календарь) за диапазон ~[maxDaysBack] дней до сегодняшнего включительно.
     * [zentarixCameraId] — строка cameraId для API v5.
     */
    suspend fun load(
        context: Context,
        zentarixCameraId: String,
        maxDaysBack: Int = 30,
    ): Result {
        return try {
            val app = context.applicationContext as ResidentApp
            // api5Service is read only when an access token is set; without a token the network is
            // never called.
            val apiService = app.invideon.networkSdk.run { accessToken?.let { api5Service } }
            if (apiService == null) {
                Timber.w("Zentarix API v5 service not available for calendar request")
                Result(emptySet())
            } else {
                val zone = DateTimeZone.getDefault()

                val today = LocalDate.now(zone)


                // With maxDaysBack 30, fromDate is midnight 29 days ago, so the range covers 30
                // days counting today; maxDaysBack 1 makes fromDate equal toDate.
                val fromDate = today.minusDays(maxDaysBack - 1)
                    .toDateTimeAtStartOfDay(zone)
                    .toDate()
                // toDate is the start of today, not its end.
                val toDate = today.toDateTimeAtStartOfDay(zone).toDate()
                val timeZoneId = TimeZone.getDefault().id

                val archiveResp = getCalendarSuspend(
                    apiService = apiService,
                    cameraId = zentarixCameraId,
                    fromDate = fromDate,
                    toDate = toDate,
                    timeZone = timeZoneId,
                )
                Log.d("WWW", archiveResp.toString())
                val days = archiveResp?.calendar
                    ?.mapNotNull { item ->
                        try {
                            // The epoch millis are placed in the local zone, so the result is the
                            // device's calendar day; an item that throws is logged and skipped
                            // instead of stopping the load.
                            LocalDate(item.date.time, zone)
                        } catch (e: Exception) {
                            Timber.w(e, "Failed to parse Zentarix calendar date")
                            null
                        }
                    }
                    ?.toSet()
                    .orEmpty()

                Timber.d("Zentarix calendar loaded: ${days.size} days with archive for camera $zentarixCameraId")
                Result(days)
            }
        } catch (e: Exception) {
            Timber.w(e, "ZentarixArchiveCalendarLoader failed for camera $zentarixCameraId")
            Result(emptySet())
        }
    }

    /**
     * Resumes with the response body on SUCCEEDED and with null on FAILED; other statuses are
     * ignored, so the coroutine stays suspended until a final state arrives.
     */
    private suspend fun getCalendarSuspend(

        apiService: Api5Service,
        cameraId: String,
        fromDate: Date,
        toDate: Date,
        timeZone: String
    ): ArchiveDateRangeResponse? = suspendCancellableCoroutine { cont ->

        val call: NetworkCall<ArchiveDateRangeResponse> =
            apiService.getArchiveCalendarForDateRange(cameraId, fromDate, toDate, timeZone)

        call.enqueue(object : CallStatusListener<ArchiveDateRangeResponse> {

            override fun onChanged(
                call: NetworkCall<ArchiveDateRangeResponse>?,
                status: CallStatusListener.CallStatus,
                value: ArchiveDateRangeResponse?,
                error: NetworkError?
            ) {

                // Skips callbacks once the continuation has been resumed or cancelled, since
                // resuming it a second time would throw.
                if (!cont.isActive) return

                when (status) {

                    CallStatusListener.CallStatus.SUCCEEDED -> {
                        cont.resume(value)
                    }

                    CallStatusListener.CallStatus.FAILED -> {
                        Timber.w("Zentarix calendar request failed: status=$status, error=$error")
                        cont.resume(null)
                    }

                    else -> { /* wait for final state */
                    }
                }
            }
        })
    }
}
