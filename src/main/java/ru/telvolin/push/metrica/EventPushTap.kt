package ru.telvolin.push.metrica

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Тап на пуш любого типа.
 *
 * Событие пуша (eventName) = [Event.VNT_PUSH_TAP]
 *
 * Категория события (eventCategory) = [EventCategory.CATEGORY_PUSH_NOTIFICATION]
 *
 * eventAction = [EventAction.ACTION_ELEMENT_TAP]
 *
 * eventLabel = [EventLabel.LABEL_PUSH_NOTIFICATION]
 *
 * touchPoint = [TOUCH_POINT]
 *
 * actionGroup = [ActionGroup.ACTION_GROUP_CONVERSIONS]
 *
 * screenName = [SCREEN_NAME]
 *
 * eco = [ECO_PRODUCT]
 */
internal class EventPushTap(
    private val eventContent: String,
    private val gtmDesc: String,
    private val pushExtras: Bundle
) : PushSdkEvent(Event.VNT_PUSH_TAP) {
    /**
     * Like EventPushDelivered but with a fixed label and the conversions group; push title, body
     * and url come last.
     */
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putAll(
                bundleOf(
                    EventKey.KEY_EVENT_CONTENT to eventContent,
                    EventKey.KEY_EVENT_LABEL to EventLabel.LABEL_PUSH_NOTIFICATION,
                    EventKey.KEY_EVENT_ACTION to EventAction.ACTION_ELEMENT_TAP,
                    EventKey.KEY_ACTION_GROUP to ActionGroup.ACTION_GROUP_CONVERSIONS,
                    EventKey.KEY_GTM_DESC to gtmDesc
                )
            )
            // Adds nothing without push info, leaving only the base and event keys.
            putAll(collectKionExtras(pushExtras))
        }
    }
}
