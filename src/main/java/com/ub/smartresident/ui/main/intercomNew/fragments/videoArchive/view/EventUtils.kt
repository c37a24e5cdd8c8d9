/*
 * Maps an event name to the colour resource used for that event's strip on the archive timeline.
 * Matching is exact and case-sensitive, so any name not listed falls to the unknown-event colour.
 * Both "network" and "network_offline" share one colour. The timeline view also uses the fallback
 * on purpose, to mark events that sit too close to a neighbour.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view

import com.ub.smartresident.R

object EventUtils {

    /**
     * Always returns a colour resource id and never throws. A null name has to be turned into a
     * string before the call, as the timeline does with orEmpty().
     */
    fun getColorResId(eventName: String): Int {
        return when (eventName) {
            "audioanomaly" -> R.color.event_audioanomaly
            "officewithoutclient" -> R.color.event_officewithoutclient
            "network_offline" -> R.color.event_network
            "network" -> R.color.event_network
            "vehicledetection" -> R.color.event_vehicledetection
            "employeeworkschedule" -> R.color.event_employeeworkschedule
            "officehours" -> R.color.event_officehours
            "audiointensity" -> R.color.event_audiointensity
            "objectdetection" -> R.color.event_objectdetection
            "zoneinvasion" -> R.color.event_zoneinvasion
            "visitorcounting" -> R.color.event_visitorcounting
            "motion" -> R.color.event_motion
            "audiomutation" -> R.color.event_audiomutation
            "linecrossing" -> R.color.event_linecrossing
            "videoblind" -> R.color.event_videoblind
            "employeeatworkplace" -> R.color.event_employeeatworkplace
            "sound" -> R.color.event_sound
            "facerecognition_unknown" -> R.color.event_facerecognition_unknown
            "facedetection" -> R.color.event_facedetection
            "facerecognition_known" -> R.color.event_facerecognition_known
            "humandetection" -> R.color.event_humandetection
            "queuecount" -> R.color.event_queuecount
            "network_online" -> R.color.event_network_online
            else -> R.color.event_unknown
        }
    }
}
