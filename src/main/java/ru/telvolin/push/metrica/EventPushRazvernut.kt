package ru.telvolin.push.metrica

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Событие пуша (eventName) = [Event.VNT_PUSH_RAZVERNUT]
 *
 * Категория события (eventCategory) = [EventCategory.CATEGORY_PUSH_NOTIFICATION]
 *
 * eventAction = [EventAction.ACTION_ELEMENT_TAP]
 *
 * eventLabel = [EventLabel.LABEL_RAZVERNUT]
 *
 * touchPoint = [TOUCH_POINT]
 *
 * actionGroup = [ActionGroup.ACTION_GROUP_INTERACTIONS]
 *
 * screenName = [SCREEN_NAME]
 *
 * eco = [ECO_PRODUCT]
 *
 */
internal class EventPushRazvernut(
    private val eventContent: String,
) : PushSdkEvent(Event.VNT_PUSH_RAZVERNUT) {

    /**
     * Sends no gtm_desc and no push title, body or url, unlike the delivered and tap events.
     */
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putAll(
                bundleOf(
                    EventKey.KEY_EVENT_CONTENT to eventContent,
                    EventKey.KEY_EVENT_LABEL to EventLabel.LABEL_RAZVERNUT,
                    EventKey.KEY_EVENT_ACTION to EventAction.ACTION_ELEMENT_TAP,
                    EventKey.KEY_ACTION_GROUP to ActionGroup.ACTION_GROUP_INTERACTIONS
                )
            )
        }
    }
}
