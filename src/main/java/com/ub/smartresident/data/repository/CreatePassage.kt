/*
 * Creates a passage for a flat that starts now and ends the given number of hours later. It
 * returns the server's passage or the failure in a Result, without throwing.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.remote.dto.CreatePassageRequestDto
import com.ub.smartresident.data.remote.dto.PassageDto
import com.ub.smartresident.data.remote.dto.PassageTypeV2Enum

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

internal suspend fun DashboardRepository.createPassage(
    durationHours: Int,
    type: PassageTypeV2Enum,
    vehiclePlateNum: String?,
    flatId: String,
): Result<PassageDto> = try {
    val now = System.currentTimeMillis()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
    val timeFrom = dateFormat.format(Date(now))
    // Int times Long gives a Long, so the offset cannot overflow Int; for example, 2 hours adds
    // 7,200,000 ms to now.
    val timeTo = dateFormat.format(Date(now + durationHours * 3600_000L))
    // The plate is sent only for CAR passages; every other type sends null.
    val body = CreatePassageRequestDto(
        timeFrom = timeFrom,
        timeTo = timeTo,
        passageType = type.name,
        vehiclePlateNum = if (type == PassageTypeV2Enum.CAR) vehiclePlateNum else null,
    )
    val response = api.createPassage(flatId, body)
    val dto = response.body()
    // A success status with an empty body still counts as failure.
    if (!response.isSuccessful || dto == null) {
        Timber.w("createPassage failed: code=${response.code()}")
        Result.failure(IllegalStateException("HTTP ${response.code()}"))
    } else {
        Result.success(dto)
    }
} catch (e: Exception) {
    Timber.w(e, "createPassage failed")
    Result.failure(e)
}
