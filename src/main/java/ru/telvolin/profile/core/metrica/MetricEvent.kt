/*
 * Pairs an event name with its parameter Bundle. The setters write into that same Bundle,
 * replacing any earlier value for the key, and return this so calls can be chained.
 */
package ru.telvolin.profile.core.metrica

import android.os.Bundle

class MetricEvent(val name: String, val params: Bundle) {

    fun setProfileStatus(status: String): MetricEvent {
        params.putString(MetricFields.PROFILE_STATUS, status)
        return this
    }

    fun setProductUID(uid: String): MetricEvent {
        params.putString(MetricFields.PRODUCT_UID, uid)
        return this
    }

    fun setProfileType(type: String): MetricEvent {
        params.putString(MetricFields.PROFILE_TYPE, type)
        return this
    }
}
