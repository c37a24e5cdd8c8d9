package ru.telvolin.push.metrica

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Событие пуша (eventName) = [Event.VNT_PUSH_SWIPE]
 *
 * Категория события (eventCategory) = [EventCategory.CATEGORY_PUSH_NOTIFICATION]
 *
 * eventAction = [EventAction.ACTION_SWIPE]
 *
 * eventLabel = [EventLabel.LABEL_PROPUSTIT]
 *
 * touchPoint = [TOUCH_POINT]
 *
 * actionGroup = [ActionGroup.ACTION_GROUP_INTERACTIONS]
 *
 * screenName = [SCREEN_NAME]
 *
 * eco = [ECO_PRODUCT]
 */
internal class EventPushSwipe(private val eventContent: String) : PushSdkEvent(Event.VNT_PUSH_SWIPE) {

    /**
     * Same keys as EventPushRazvernut with another label and action; no gtm_desc or push extras.
     */
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putAll(
                bundleOf(
                    EventKey.KEY_EVENT_CONTENT to eventContent,
                    EventKey.KEY_EVENT_LABEL to EventLabel.LABEL_PROPUSTIT,
                    EventKey.KEY_EVENT_ACTION to EventAction.ACTION_SWIPE,
                    EventKey.KEY_ACTION_GROUP to ActionGroup.ACTION_GROUP_INTERACTIONS
                )
            )
        }
    }
}
