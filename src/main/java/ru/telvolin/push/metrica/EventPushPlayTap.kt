package ru.telvolin.push.metrica

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Тап на кнопку "ПЛЕЙ" события "на тап по кнопке Плей в пуше"
 *
 * Событие пуша (eventName) = [Event.VNT_PUSH_PLAY_TAP]
 *
 * Категория события (eventCategory) = [EventCategory.CATEGORY_PUSH_NOTIFICATION]
 *
 * eventAction = [EventAction.ACTION_BUTTON_TAP]
 *
 * eventLabel = [EventLabel.LABEL_PLAY]
 *
 * eventContent = [EventContent.CONTENT_VIDEO]
 *
 * touchPoint = [TOUCH_POINT]
 *
 * actionGroup = [ActionGroup.ACTION_GROUP_CONVERSIONS]
 *
 * screenName = [SCREEN_NAME]
 *
 * eco = [ECO_PRODUCT]
 */
internal class EventPushPlayTap(
    private val gtmDesc: String
) : PushSdkEvent(Event.VNT_PUSH_PLAY_TAP) {
    /**
     * Everything but gtmDesc is fixed: every play tap reports video content in the conversions
     * group, without push extras.
     */
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putAll(
                bundleOf(
                    EventKey.KEY_EVENT_CONTENT to EventContent.CONTENT_VIDEO,
                    EventKey.KEY_EVENT_LABEL to EventLabel.LABEL_PLAY,
                    EventKey.KEY_EVENT_ACTION to EventAction.ACTION_BUTTON_TAP,
                    EventKey.KEY_ACTION_GROUP to ActionGroup.ACTION_GROUP_CONVERSIONS,
                    EventKey.KEY_GTM_DESC to gtmDesc
            ))
        }
    }
}
