/*
 * Rebuilds a WidgetAnalyticsEvent from a Parcel in exactly the order writeToParcel wrote it.
 */
package ru.telvolin.profile.core.metrica

import android.os.Parcel
import android.os.Parcelable

class WidgetEventCreator : Parcelable.Creator<WidgetAnalyticsEvent> {

    /**
     * The int flag decides whether a category name follows, and reading out of order would shift
     * every later field. A null required string makes !! throw, and an unknown enum name makes
     * valueOf throw IllegalArgumentException.
     */
    override fun createFromParcel(parcel: Parcel) =
        WidgetAnalyticsEvent(
            eventType = EventType.valueOf(parcel.readString()!!),
            eventCategory = if (parcel.readInt() == 0) null
            else EventCategory.valueOf(parcel.readString()!!),
            eventAction = EventAction.valueOf(parcel.readString()!!),
            eventLabel = parcel.readString(),
            screenName = MetricaScreen.valueOf(parcel.readString()!!),
            eventContent = EventContent.valueOf(parcel.readString()!!),
            interactionType = EventGroup.valueOf(parcel.readString()!!),
            eventContext = parcel.readString(),
            touchPoint = parcel.readString()!!
        )

    /**
     * Used by Parcel to allocate event arrays with every slot null.
     */
    override fun newArray(size: Int): Array<WidgetAnalyticsEvent?> = arrayOfNulls(size)
}
