/*
 * Builds the analytics bundle for a push-delivered event. It lays the caller's content, label and
 * gtm_desc, plus the fixed push_delivered action and the non_interactions group, over the base
 * fields, then appends title, body and url taken from the push extras.
 */
package ru.telvolin.push.metrica

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Событие доставки пуша
 *
 * Событие пуша (eventName) = [Event.VNT_PUSH_DELIVERED]
 *
 * Категория события (eventCategory) = [EventCategory.CATEGORY_PUSH_NOTIFICATION]
 *
 * eventAction = [EventAction.ACTION_PUSH_DELIVERED]
 *
 * touchPoint = [TOUCH_POINT]
 *
 * actionGroup = [ActionGroup.ACTION_GROUP_NON_INTERACTIONS]
 *
 * screenName = [SCREEN_NAME]
 *
 * eco = [ECO_PRODUCT]
 */
internal class EventPushDelivered(
    private val eventContent: String,
    private val eventLabel: String,
    private val gtmDesc: String,
    private val pushExtras: Bundle
) : PushSdkEvent(Event.VNT_PUSH_DELIVERED) {
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putAll(
                bundleOf(
                    EventKey.KEY_EVENT_CONTENT to eventContent,
                    EventKey.KEY_EVENT_LABEL to eventLabel,
                    EventKey.KEY_EVENT_ACTION to EventAction.ACTION_PUSH_DELIVERED,
                    EventKey.KEY_ACTION_GROUP to ActionGroup.ACTION_GROUP_NON_INTERACTIONS,
                    EventKey.KEY_GTM_DESC to gtmDesc
                )
            )
            // Adds title, body and url from the push extras; when getPushInfo yields null an empty
            // Bundle is merged, so those three keys are simply absent.
            putAll(collectKionExtras(pushExtras))
        }
    }
}
