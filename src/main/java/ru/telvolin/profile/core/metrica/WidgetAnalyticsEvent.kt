/*
 * Carries one widget analytics event. Constructor fields describe what happened, and the mutable
 * fields are filled later by DefaultMetricEventDataFiller. toMetricEvent flattens both into a
 * Bundle under a single event name. The Parcelable methods move only the constructor fields, and
 * WidgetEventCreator must read them back in the same order.
 */
package ru.telvolin.profile.core.metrica

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 *  Событие для аналитики.
 *
 *  @param [eventCategory] если категории нет,
 *      передаем [eventCategory] = null
 *  @param [eventLabel] в некоторых случаях label передавать не надо,
 *      для них в этом поле передаем null
 *  @param [eventContext] дополнительное поле, в особых случаях
 *      передается значение в этом поле
 *  @param [touchPoint] по умолчанию: "app"
 */
class WidgetAnalyticsEvent(
    val eventType: EventType,
    val eventCategory: EventCategory?,
    val eventAction: EventAction = EventAction.ELEMENT_SHOW,
    val eventLabel: String?,
    val screenName: MetricaScreen,
    val eventContent: EventContent = EventContent.APP,
    val interactionType: EventGroup = EventGroup.INTERACTIONS,
    val eventContext: String? = null,
    val touchPoint: String = "app"
) : Parcelable {

    var productUid: String? = null
    var clientId: String? = null
    var deviceId: String? = null //Android ID
    /**
     * Set in milliseconds when the object is built. It is not parcelled, so an event rebuilt from
     * a Parcel gets a new timestamp.
     */
    val timestamp: Long = Date().time
    var hitId: String? = null
    var sessionId: Long? = null
    var userGuid: String? = null
    var sessionStart: Long? = null
    var active: Boolean = true
    var productName: String? = null
    /**
     * Always 1, and written as an int, while the other values go in as strings.
     */
    val userAuth: Int = 1
    var accountType: String? = null
    var appTheme: String? = null

    /**
     * 0 because no file descriptors are written.
     */
    @Suppress("DEPRECATION")
    override fun describeContents(): Int = 0

    fun toMetricEvent(): MetricEvent =
        with(Bundle()) {
            // Optional fields are added only when non-null, so an unfilled event simply lacks
            // those keys. eventContext below is put even when null.
            eventCategory?.let { putString(EVENT_CATEGORY_KEY, it.value) }
            eventLabel?.let { putString(EVENT_LABEL_KEY, it) }

            userGuid?.let { putString(MetricFields.USER_ID_KEY, it) }
            appTheme?.let { putString(MetricFields.APP_THEME, it) }
            clientId?.let { putString(MetricFields.M_CLIENT_ID, it) }
            accountType?.let { putString(MetricFields.ACCOUNT_TYPE, it) }
            deviceId?.let { putString(MetricFields.DEVICE_ID, it) }
            hitId?.let { putString(MetricFields.HIT_ID, it) }
            // sessionId and timestamp are numbers but are stored as decimal strings.
            sessionId?.let { putString(MetricFields.SESSION_ID, it.toString()) }

            putString(MetricFields.EVENT_CONTEXT, eventContext)
            putString(MetricFields.INTERACTION_TYPE, interactionType.value)
            putString(MetricFields.EVENT_CONTENT, "app")
            putString(MetricFields.SCREEN_NAME, screenName.value)
            putString(MetricFields.EVENT_ACTION, eventAction.action)
            putInt(MetricFields.USER_AUTH, userAuth)
            putString(MetricFields.TIMESTAMP, timestamp.toString())
            putString(MetricFields.TOUCH_POINT, touchPoint)

            MetricEvent("vntVidzhet", this)
        }

    /**
     * Writes constructor fields only. clientId, hitId and the other filled fields are dropped, so
     * a rebuilt event must be filled again.
     */
    @Suppress("DEPRECATION")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventType.name)
        // A 0/1 flag marks a missing category, since there is no enum name to write. Enums are
        // written by name, so a parcel is readable only by code whose constants carry the same
        // names.
        if (eventCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(eventCategory.name)
        }
        dest.writeString(eventAction.name)
        dest.writeString(eventLabel)
        dest.writeString(screenName.name)
        dest.writeString(eventContent.name)
        dest.writeString(interactionType.name)
        dest.writeString(eventContext)
        dest.writeString(touchPoint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetAnalyticsEvent> = WidgetEventCreator()
        private const val EVENT_CATEGORY_KEY = "eventCategory"
        private const val EVENT_LABEL_KEY = "eventLabel"
    }
}
