/*
 * Holds a Long under JSON key millis, with a fixed string KEY.
 */
package ru.telvolin.push.mps.domain.model

import com.google.gson.annotations.SerializedName

class TimeStamp(@SerializedName("millis") val millis: Long) {
    companion object {
        const val KEY = "mps_time_stamp"
    }
}
