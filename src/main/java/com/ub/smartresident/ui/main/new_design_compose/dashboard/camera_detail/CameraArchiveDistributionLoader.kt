/*
 * Turns a camera's archive distribution from the events API into the data a timeline needs: the
 * timeline end, the list of days, and the recorded intervals. load fetches the data and guards the
 * call. buildResult pools all entries into second-based clips, merges overlaps, and derives a
 * newest-first day list from the earliest start and the latest end. buildAllDaysResult supplies a
 * 90-day span when the entries hold no intervals. toTimePieceBeans converts the merged clips into
 * the bean type of the video-archive view package.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import com.ub.smartresident.backend.api.EventsApi
import com.ub.smartresident.backend.models.domofon.intercom.ArchiveDistribution
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view.TimePieceBean
import com.ub.smartresident.utils.getDateLong

import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

import org.joda.time.Days
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

import timber.log.Timber

object CameraArchiveDistributionLoader {
    /**
     * Length in days of the span that buildAllDaysResult offers when the distribution holds no
     * intervals.
     */
    private const val ALL_DAYS_FALLBACK: Int = 90

    /**
     * Times are in millis, except timeClips, which are in whole seconds, merged and sorted by
     * start.
     */
    data class Result(
        val timelineEndMillis: Long,
        val selectedDayStartMillis: Long,
        val availableDays: List<Long>,
        val timeClips: List<ArchiveTimeClip>,
    )

    /**
     * Returns null both when the API returns no entries and when the call fails.
     * CancellationException is rethrown so a cancelled coroutine stops, instead of being logged as
     * a failure and turned into null.
     */
    suspend fun load(eventsApi: EventsApi, cameraId: String): Result? {
        return try {
            val distribution = eventsApi.getArchiveDistribution(cameraId).data
            if (distribution.isEmpty()) return null
            buildResult(distribution)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "loadArchiveDistribution failed cameraId=$cameraId")
            null
        }
    }

    private fun buildResult(distribution: List<ArchiveDistribution>): Result {
        val now = System.currentTimeMillis()
        // Entries from every distribution item are pooled and sorted by start before merging,
        // because mergeOverlappingClips only compares each clip with the one before it. Millis are
        // divided by 1000 and truncated to whole seconds.
        val clips = distribution
            .flatMap { it.distribution }
            .sortedBy { it.from }
            .map {
                ArchiveTimeClip(
                    startTimeSec = (getDateLong(it.from) / 1000).toInt(),
                    endTimeSec = (getDateLong(it.to) / 1000).toInt(),
                )
            }

        val mergedClips = mergeOverlappingClips(clips)
        // Reached when items exist but all their inner lists are empty; the UI then gets a
        // synthetic 90-day result instead of nothing.
        if (mergedClips.isEmpty()) return buildAllDaysResult(now)

        val latestDistributionMillis = distribution
            .flatMap { it.distribution }
            .map { getDateLong(it.to) }
        val earliestDistributionMillis = distribution
            .flatMap { it.distribution }
            .map { getDateLong(it.from) }
        val timelineEndMillis = latestDistributionMillis.maxOrNull() ?: now
        val minTimeMillis = earliestDistributionMillis.minOrNull() ?: (now - (30L * 24 * 60 * 60 * 1000) - 1)

        // Midnight of the day that holds the last millisecond before the end. The 1 ms step puts
        // an end of exactly 00:00 on 5 March onto 4 March.
        val selectedTimeZone = LocalDateTime
            .fromDateFields(Date(timelineEndMillis - 1))
            .withTime(0, 0, 0, 0)

        // The end side keeps the current clock time rather than midnight, so the count is whole
        // days from the first day's midnight to that time on the last day. A first clip on 1 March
        // and a last end on 4 March give 3.
        val dayCount = Days.daysBetween(
            LocalDate(minTimeMillis).toDateTimeAtStartOfDay(),
            LocalDate(timelineEndMillis - 1).toDateTimeAtCurrentTime(),
        ).getDays()

        // Day starts run newest first, counting back from the last day. The count of 3 above
        // yields 4, 3, 2 and 1 March.
        val availableDays =
            if (dayCount > 0) {
                (0..dayCount).map { index ->
                    selectedTimeZone.minusDays(index).toDate().time
                }
            } else {
                listOf(selectedTimeZone.toDate().time)
            }

        // The end is moved back 1 ms as above, and selectedDayStartMillis is set one hour before
        // that end rather than to a midnight.
        return Result(
            timelineEndMillis = timelineEndMillis - 1,
            selectedDayStartMillis = timelineEndMillis - 1 - 3_600_000,
            availableDays = availableDays,
            timeClips = mergedClips,
        )
    }

    private fun buildAllDaysResult(now: Long): Result {
        val zone = DateTimeZone.getDefault()
        val today = LocalDate.now(zone)
        // Builds the 90 midnights from 89 days ago to today in the default zone, oldest first,
        // unlike the newest-first list of buildResult; takeIf ends the sequence after today.
        val availableDays = generateSequence(today.minusDays(ALL_DAYS_FALLBACK - 1)) { day ->
            day.plusDays(1).takeIf { !it.isAfter(today) }
        }
            .map { it.toDateTimeAtStartOfDay(zone).millis }
            .toList()
        // A single clip spanning from 89 days before now up to now, so the whole fallback range
        // reads as recorded.
        val timeClips = listOf(
            ArchiveTimeClip(
                startTimeSec = ((now - (ALL_DAYS_FALLBACK - 1) * 86_400_000L) / 1000).toInt(),
                endTimeSec = (now / 1000).toInt(),
            ),
        )
        return Result(
            timelineEndMillis = now,
            selectedDayStartMillis = now - 3_600_000,
            availableDays = availableDays,
            timeClips = timeClips,
        )
    }

    /**
     * Expects input sorted by start. Clips that overlap or touch (next start not after current
     * end) are joined, keeping the later end: [10,20], [15,30], [31,40] give [10,30], [31,40].
     * Lists of zero or one clip come back unchanged.
     */
    private fun mergeOverlappingClips(sortedClips: List<ArchiveTimeClip>): List<ArchiveTimeClip> {
        if (sortedClips.size <= 1) return sortedClips
        val result = mutableListOf<ArchiveTimeClip>()
        var current = sortedClips.first()
        for (i in 1 until sortedClips.size) {
            val next = sortedClips[i]
            if (next.startTimeSec <= current.endTimeSec) {
                current = current.copy(
                    endTimeSec = maxOf(current.endTimeSec, next.endTimeSec),
                )
            } else {
                result.add(current)
                current = next
            }
        }
        result.add(current)
        return result
    }

    /**
     * Produces one bean per clip, copying the second-based start and end unchanged.
     */
    fun toTimePieceBeans(clips: List<ArchiveTimeClip>): List<TimePieceBean> =
        clips.map { clip ->
            TimePieceBean().apply {
                setStartTime(clip.startTimeSec)
                setEndTime(clip.endTimeSec)
            }
        }
}
